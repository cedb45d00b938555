package com.zallelia.web.taglib.util;

import com.ibm.portal.struts.common.PortletApiUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.log4j.Logger;
import org.apache.struts.util.ResponseUtils;

/**
 * Writes the url attribute, encoded by the portlet API utilities, straight to the page output. The
 * body is skipped.
 */
public class EncodeURLTag extends BodyTagSupport
{
    /** Logger */
    private final static Logger LOG = Logger.getLogger(EncodeURLTag.class);
    
    /** URL to be encoded */
    private String url = null;
    
    public int doStartTag() throws JspException
    {
        LOG.debug("doStartTag() ...");    
        
        // Failures in the encoding and in the write are both wrapped. The message appends the
        // cause's message after the url, as in "Cannot encode URL x.msg".
        try
        {
            // Encode the URL using the portlet API utilities
            String encodedUrl = PortletApiUtils.getUtilsInstance().encodeURL(
                    url,
                    (HttpServletRequest)pageContext.getRequest());
            
            // Write encoded URL to response set
            ResponseUtils.write(pageContext, encodedUrl);

            LOG.debug("URL encoded successfully");
            
            return SKIP_BODY;
        }
        catch (Exception exc)
        {
            // An exception occured at URL encoding time
            LOG.error("Cannot encode URL " + url, exc);
            throw new JspException("Cannot encode URL " + url + "." + exc.getMessage(), exc);
        }
    }
    
    /**
     * @return Returns the url.
     */
    public String getUrl() {
        return url;
    }
    /**
     * @param url The url to set.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
