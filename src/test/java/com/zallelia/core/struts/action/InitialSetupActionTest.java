/*
 * Checks that InitialSetupAction forwards to the welcome forward named in the portlet settings for
 * the request's mode. The view setting applies in the default mode and the edit setting in edit
 * mode. Help mode has no setting, so it gets the failure forward.
 */
package com.zallelia.core.struts.action;

import static org.junit.Assert.assertEquals;

import com.zallelia.core.struts.Constants;
import com.zallelia.core.wps.MockPortletRequest;

import org.apache.jetspeed.portlet.Portlet;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.config.impl.ModuleConfigImpl;
import org.junit.Test;

/**
 * InitialSetupAction picks the welcome forward of the portlet mode.
 */
public class InitialSetupActionTest {

    @Test
    public void forwardsToTheWelcomeForwardOfTheModeOrToFailure() {
        ActionMapping mapping = new ActionMapping();
        // ActionMapping falls back to the module's forwards for a name it does not hold itself,
        // and that lookup needs a module config to be set.
        mapping.setModuleConfig(new ModuleConfigImpl(""));
        mapping.addForwardConfig(new ActionForward("list", "/list.jsp", false));
        mapping.addForwardConfig(new ActionForward("settings", "/settings.jsp", false));
        mapping.addForwardConfig(new ActionForward("failure", "/failure.jsp", false));
        MockPortletRequest request = new MockPortletRequest();
        request.getSettings().setProperty(Constants.WELCOME_VIEW_FORWARD, "list");
        request.getSettings().setProperty(Constants.WELCOME_EDIT_FORWARD, "settings");
        InitialSetupAction action = new InitialSetupAction();

        // No mode is set yet, and the request's default mode leads to the view forward.
        assertEquals("/list.jsp", action.execute(mapping, null, request, null).getPath());
        request.setMode(Portlet.Mode.EDIT);
        assertEquals("/settings.jsp", action.execute(mapping, null, request, null).getPath());
        request.setMode(Portlet.Mode.HELP);
        assertEquals("/failure.jsp", action.execute(mapping, null, request, null).getPath());
    }
}
