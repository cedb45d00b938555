package com.zallelia.core.struts.action;

import com.zallelia.core.struts.Constants;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.jetspeed.portlet.Portlet.Mode;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletSettings;
import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public final class InitialSetupAction extends Action {

    private static final Logger LOG =
            Logger.getLogger(InitialSetupAction.class);



   /**
    * Process the specified HTTP request and select the welcome forward
    * configured in the portlet settings for the current portlet mode.
    * Return an ActionForward instance describing where and how control
    * should be forwarded, or null if finding the forward failed.
    *
    * @param aMapping The ActionMapping used to select this instance
    * @param aForm The ActionForm bean for this request
    * @param aRequest The HTTP request we are processing
    * @param aResponse The HTTP response we are creating
    */
     public ActionForward execute(
                                  ActionMapping aMapping,
                                  ActionForm aForm,
                                  HttpServletRequest aRequest,
                                  HttpServletResponse aResponse) {

        LOG.debug("InitialSetupAction.execute(): ...");

        ActionForward forward = null;
        if (LOG.isDebugEnabled()) {
            LOG.debug("Dumping environment ...");
            Enumeration enumNames = aRequest.getParameterNames();

            // Get request parameter value from the request
            while (enumNames.hasMoreElements()) {
                String name = (String) enumNames.nextElement();
                LOG.debug("name "+name+" has a value of "+aRequest.getParameter(name));
            }
        }
        Mode currentMode = ((PortletRequest) aRequest).getMode();
        LOG.debug("InitialSetupAction.execute - Mode is "+currentMode);
        try {
            PortletSettings portletSettings = ((PortletRequest) aRequest).getPortletSettings();
            //Check what mode is set and get the appropriate forward
            String welcomeForward = decideWelcomeForward (currentMode, portletSettings);
            LOG.debug("welcome_forward is "+welcomeForward);

            if (welcomeForward != null) {
                 forward = aMapping.findForward(welcomeForward);
            }

            if (forward == null) {
                LOG.error("Cannot find forward '" + welcomeForward + "', forwarding to the local 'failure' forward!");
                forward = aMapping.findForward("failure");
            }
        } catch (Exception ex) {
            LOG.error("Error finding forward. " + ex, ex);
        }
        return forward;
    }


    private String decideWelcomeForward(Mode currentMode, PortletSettings portletSettings) {
	     LOG.debug ("decideWelcomeForward(): ...");
        String welcomeForward;

	     if (currentMode.getId() == Mode.VIEW.getId())
            welcomeForward =
               portletSettings.getAttribute(Constants.WELCOME_VIEW_FORWARD);
	     else if (currentMode.getId() == Mode.EDIT.getId())
	         welcomeForward =
                portletSettings.getAttribute(Constants.WELCOME_EDIT_FORWARD);
	     else if (currentMode.getId() == Mode.CONFIGURE.getId())
	         welcomeForward =
                portletSettings.getAttribute(Constants.WELCOME_CONFIG_FORWARD);
	     else if (currentMode.getId() == Mode.HELP.getId())
	         welcomeForward =
                portletSettings.getAttribute(Constants.WELCOME_HELP_FORWARD);
	     else {
	         LOG.error("Unknown portlet mode: "+currentMode);
            welcomeForward = null;
         }
        return welcomeForward;
    }


}
