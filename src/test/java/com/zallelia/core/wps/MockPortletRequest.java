/*
 * Gives tests a portlet request built on Spring's mock HTTP request, so one object serves both the
 * servlet and the portlet API. The mode starts at VIEW. Tests fill the settings through
 * getSettings, and getPortletSettings reads that same table, so values added later are still seen.
 */
package com.zallelia.core.wps;

import java.util.Properties;

import org.apache.jetspeed.portlet.Portlet;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletSettings;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * Portlet request of the test portal: a mock HTTP request with a mode, settings and a user.
 */
public class MockPortletRequest extends MockHttpServletRequest implements PortletRequest {

    private Portlet.Mode mode = Portlet.Mode.VIEW;

    private final Properties settings = new Properties();

    private Object user;

    public Portlet.Mode getMode() {
        return mode;
    }

    public void setMode(Portlet.Mode mode) {
        this.mode = mode;
    }

    public PortletSettings getPortletSettings() {
        // A new view is made on each call, but it reads the shared table; an unknown name yields
        // null, as Properties.getProperty does.
        return new PortletSettings() {
            public String getAttribute(String name) {
                return settings.getProperty(name);
            }
        };
    }

    public Properties getSettings() {
        return settings;
    }

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }
}
