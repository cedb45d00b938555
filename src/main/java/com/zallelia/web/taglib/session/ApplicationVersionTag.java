/*
 * Writes the application version into the page. The value is read once and then cached in a static
 * field that every instance of the tag shares. It comes from the "version" attribute of the
 * "application" element in the configuration held by ConfigManager, or, when a Spring bean name is
 * set, from that ConfigurationAccessor bean in the web application context.
 */
package com.zallelia.web.taglib.session;

import com.zallelia.core.backend.ConfigManager;
import com.zallelia.core.exceptions.BackendLogicException;
import com.zallelia.core.utils.ConfigurationAccessor;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.avalon.framework.configuration.Configuration;
import org.apache.avalon.framework.configuration.ConfigurationException;
import org.apache.log4j.Logger;
import org.apache.struts.util.ResponseUtils;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * <p><code>TagHandler</code> for processing the value of an application version</p>
 */
public class ApplicationVersionTag extends BodyTagSupport {

   private static final Logger LOG = Logger.getLogger( ApplicationVersionTag.class );

   /**
    * Null until the first successful load; because it is static, once set it is written by all
    * later tags whatever their springBeanName.
    */
   private static String version = null;

   /**
    * Name of the bean in Spring context
    */
   private String springBeanName;

   /**
    * <p>Process the start tag.</p>
    *
    * @throws JspException if a JSP exception has occurred
    */
   public int doStartTag() throws JspException {
      LOG.debug( "doStartTag(): getting application version" );
      try {
         if( null == version ) {
            loadApplicationVersion();
         }
         ResponseUtils.write(pageContext, version);
      } catch (Exception e) {
         // Any failure, such as a missing bean or attribute, is only logged, so the tag writes
         // nothing and the page keeps rendering; if loading failed, version stays null and the
         // next tag tries again.
         LOG.error("Cannot read application version from cfg. ", e);
      }
      return( SKIP_BODY );
   }

   private void loadApplicationVersion() throws ConfigurationException, BackendLogicException {
      if( getSpringBeanName() == null || getSpringBeanName().length() == 0 ) {
         Configuration configuration = ConfigManager.getConfigManager().getConfiguration();
         Configuration applicationConfiguration = configuration.getChild("application");
         version = applicationConfiguration.getAttribute("version");
      } else {
         // The Spring context is found through the servlet context reached from the request's
         // session, and getSession() creates a session if none exists yet.
         HttpServletRequest hsrequest = (HttpServletRequest) this.pageContext.getRequest();
         ServletContext sc = hsrequest.getSession().getServletContext();
         WebApplicationContext context = WebApplicationContextUtils.getWebApplicationContext(sc);

         ConfigurationAccessor cfgAccessor = (ConfigurationAccessor) context.getBean(getSpringBeanName());
         version = cfgAccessor.getFrontendAppVersion();
      }
   }

   public String getSpringBeanName() {
      return springBeanName;
   }

   public void setSpringBeanName( String string ) {
      springBeanName = string;
   }


}
