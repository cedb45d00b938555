/*
 * Writes the base path for links: the context path, with null or "/" treated as empty, followed by
 * the Struts module prefix when that prefix is longer than one character. For context /shop and
 * module /admin it writes /shop/admin, and in the default module only /shop.
 */
package com.zallelia.web.taglib.session;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.log4j.Logger;
import org.apache.struts.Globals;
import org.apache.struts.config.ModuleConfig;
import org.apache.struts.util.ResponseUtils;

public class URLBaseTag extends BodyTagSupport
{
  private static final Logger LOG = Logger.getLogger(URLBaseTag.class);

  /**
   * <p>Process the start tag.</p>
   *
   * @throws JspException if a JSP exception has occurred
   */
  public int doStartTag()
    throws JspException
  {

    HttpServletRequest request =
        (HttpServletRequest)this.pageContext.getRequest();

    String base = request.getContextPath();

    if( base == null || base.equals( "/" ))
      base = "";

    ModuleConfig mc =
      (ModuleConfig)request.getAttribute( Globals.MODULE_KEY );

    if( mc != null && mc.getPrefix().length() > 1 ) {
      base += mc.getPrefix();
    }

    if (LOG.isDebugEnabled())
      LOG.debug("doStartTag(): URL BASE= " + base);

    ResponseUtils.write(this.pageContext, base);

    return(SKIP_BODY);
  }
}
