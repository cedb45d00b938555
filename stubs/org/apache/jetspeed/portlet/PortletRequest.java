/*
 * Stand-in for the portlet API of the portal server (WebSphere Portal, org.apache.jetspeed.portlet),
 * which no registry serves. Compiled for the build and the tests only; not packed into the jars.
 */
package org.apache.jetspeed.portlet;

import javax.servlet.http.HttpServletRequest;

/**
 * The request of a portlet (stand-in).
 */
public interface PortletRequest extends HttpServletRequest {

    /** @return the current portlet mode */
    Portlet.Mode getMode();

    /** @return the settings of the portlet */
    PortletSettings getPortletSettings();

    /** @return the portal user, or null when nobody is logged in */
    Object getUser();
}
