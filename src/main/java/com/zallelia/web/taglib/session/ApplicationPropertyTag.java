package com.zallelia.web.taglib.session;

import com.zallelia.core.backend.ConfigManager;
import com.zallelia.core.exceptions.BackendLogicException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.avalon.framework.configuration.Configuration;
import org.apache.avalon.framework.configuration.ConfigurationException;
import org.apache.log4j.Logger;
import org.apache.struts.util.ResponseUtils;

/**
 * <p><code>TagHandler</code> for processing the value of an application property</p>
 */
public class ApplicationPropertyTag extends BodyTagSupport {

	private static final Logger LOG = Logger.getLogger(ApplicationPropertyTag.class);

	private String property;

	/**
	 * <p>Process the start tag.</p>
	 *
	 * @throws JspException if a JSP exception has occurred
	 */
	public int doStartTag() throws JspException {
		LOG.debug("doStartTag(): getting application version");
		// Any failure, including a missing attribute, becomes a JspException that names only the
		// property. The cause is logged as text and not chained.
		try {
			ResponseUtils.write(pageContext, getApplicationProperty());
		} catch (Exception e) {
			LOG.error("Cannot read application version from cfg. " + e);
			throw new JspException("Cannot find such application property: " + property);
		}
		// The tag writes the value itself, so its body is never evaluated.
		return (SKIP_BODY);
	}

	/**
	 * searches current application configuration for provided property
	 * @return String value of property
	 */
	private String getApplicationProperty() throws ConfigurationException, BackendLogicException {
		Configuration configuration = ConfigManager.getConfigManager().getConfiguration();
		Configuration applicationConfiguration = configuration.getChild("application");
		// The property must be an attribute of the "application" element. An absent attribute
		// throws ConfigurationException.
		return applicationConfiguration.getAttribute(property);
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String s) {
		property = s;
	}

}
