/*
 * Stand-in for the API of the portal server (WebSphere Portal, Struts portlet framework), which no
 * registry serves. Compiled for the build and the tests only; not packed into the program's jars.
 */
package com.ibm.portal.struts.common;

import javax.servlet.http.HttpServletRequest;

/**
 * Portlet API utilities of the Struts portlet framework (stand-in).
 */
public class PortletApiUtils {

    private static final PortletApiUtils INSTANCE = new PortletApiUtils();

    /**
     * @return the shared utilities instance
     */
    public static PortletApiUtils getUtilsInstance() {
        return INSTANCE;
    }

    /**
     * Encodes a URL of the portlet application: the stand-in prefixes the request's context path.
     */
    public String encodeURL(String url, HttpServletRequest request) {
        return request.getContextPath() + url;
    }

    /**
     * Creates the portlet URI of a Struts URL: the stand-in returns the Struts URL itself.
     */
    public Object createPortletURIWithStrutsURL(HttpServletRequest request, String strutsURL) {
        return strutsURL;
    }
}
