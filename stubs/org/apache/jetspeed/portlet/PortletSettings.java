/*
 * Stand-in for the portlet API of the portal server (WebSphere Portal, org.apache.jetspeed.portlet),
 * which no registry serves. Compiled for the build and the tests only; not packed into the jars.
 */
package org.apache.jetspeed.portlet;

/**
 * The settings of a portlet (stand-in).
 */
public interface PortletSettings {

    /** @return the value of the setting, or null */
    String getAttribute(String name);
}
