package com.zallelia.web.taglib.session;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.log4j.Logger;

/**
 * <p><code>TagHandler</code> for finalizing request</p>
 */
public class FinalizeRequestTag extends BodyTagSupport {

	private static final Logger LOG = Logger.getLogger(FinalizeRequestTag.class);

	/**
	 * <p>Process the start tag.</p>
	 *
	 * @throws JspException if a JSP exception has occurred
	 */
	public int doStartTag() throws JspException {
		LOG.debug("doStartTag(): finishing request");
		
		// The body is included unchanged. The tag itself only logs at debug level.
		return EVAL_BODY_INCLUDE;
	}

}
