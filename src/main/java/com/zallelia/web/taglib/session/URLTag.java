/*
 * Writes a Struts action URL built from the current request and the tag's attributes, passed
 * through the response's URL encoding so a session ID can be added. generateUrl assembles the
 * context path, the module prefix and the action with ".do". processURLParameters then adds
 * screen, op and param in that order, each introduced by appendPS. appendPSflag is per-instance
 * state that makes the first separator '?' and the rest '&', so doStartTag resets it before
 * building.
 */
package com.zallelia.web.taglib.session;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.log4j.Logger;
import org.apache.struts.Globals;
import org.apache.struts.config.ModuleConfig;
import org.apache.struts.util.ResponseUtils;

public class URLTag extends BodyTagSupport
{
  private static final Logger LOG = Logger.getLogger(URLTag.class);

  public final static String ACTION = "action";

  private String action = null;
  private String screen = null;
  private String op = null;
  private String param = null;

  /**
   * Append parameters flag
   */
  protected boolean appendPSflag = false;

  /**
   * <p>Process the start tag.</p>
   *
   * @throws JspException if a JSP exception has occurred
   */
  public int doStartTag()
    throws JspException
  {
    if( LOG.isDebugEnabled() )
    {
       LOG.debug("doStartTag(): action=" + getAction() + ", page=" + getScreen());
    }

    // Reset here because a JSP container may reuse a tag instance; without the reset a second use
    // would start the query with '&'.
    appendPSflag = false;

    try {
       HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
       StringBuffer url = generateUrl(request);
       if( LOG.isDebugEnabled() )
       {
          LOG.debug("doStartTag(): generated URL : " + url );
       }

       HttpServletResponse response = null;
       try {
           response = ((HttpServletResponse) pageContext.getResponse());
       }
       catch( ClassCastException e ) {
           LOG.fatal("Cannot cast ServletResponse to HttpServletResponse :");
           LOG.fatal( e );
           throw new JspException( "Cannot cast ServletResponse to HttpServletResponse" );
       }

       if( url == null ) {
          LOG.info( "No URL provided. Skipping" );
          return( SKIP_BODY ); // don't print anything
       }

       // Add session ID parameter if required
       String urlStr = url.toString();
       LOG.debug( "Encoding url ..." + urlStr );
       try {
          // encodeURL may append the session ID when the client does not keep cookies; if encoding
          // throws, the error is logged and nothing is written.
          urlStr = response.encodeURL(urlStr);
       } catch( Exception e ) {
          LOG.error( "Cannot encode URL. " + e );
          return( SKIP_BODY );
       }

       ResponseUtils.write(pageContext, urlStr);
       return( SKIP_BODY );
    } catch( Exception e ) {
       LOG.fatal("Cannot generate URL, frontend error", e);
       throw new JspException( e );
    }
  }

  protected StringBuffer generateUrl(HttpServletRequest request) {
     StringBuffer url = new StringBuffer();
     String encoding = null;

     // If building the path throws, the error is logged and the parameters are still appended to
     // whatever was built so far.
     try {
        // Append servlet context prefix
        String s = request.getContextPath();
        if( s != null && !s.equals("/") )
        {
          url.append( s );
        }

        // Append package prefix (example: for module /abc, /abc will be added to generated url)
        ModuleConfig mc =
          (ModuleConfig)request.getAttribute( Globals.MODULE_KEY );

        if( mc != null && mc.getPrefix().length() > 1 ) {
          url.append( mc.getPrefix() );
        }

        // Append action
        url.append( getAction() + ".do" );
     }
     catch(Exception e) {
       LOG.fatal("doStartTag(): The encoding " + encoding + " is not supported", e);
     }

     processURLParameters( url );

     return( url );
  }

  /**
   * Null or empty values are skipped. With screen home, op save and param x=1 the URL gains
   * ?screen=home&op=save&x=1, because param is appended as a ready-made name=value fragment.
   */
  private void processURLParameters(StringBuffer url) {

     if( getScreen() != null && getScreen().length() > 0 )
     {
        appendPS( url );
        url.append("screen=");
        url.append(getScreen());
     }

     if( getOp() != null && getOp().length() > 0 )
     {
        appendPS( url );
        url.append("op=");
        url.append(getOp());
     }

     if( getParam() != null && getParam().length() > 0 )
     {
        appendPS( url );
        url.append( getParam() );
     }
  }

  public String getAction() {
    return action;
  }

  public void setAction(String string) {
    action = string;
  }

  public String getScreen() {
    return screen;
  }

  public void setScreen(String string) {
    screen = string;
  }

  protected void appendPS(StringBuffer url) {
     if( appendPSflag == false ) {
        url.append('?');
        appendPSflag = true;
     }
     else {
        url.append('&');
     }
  }

  public String getOp() {
     return op;
  }

  public void setOp(String string) {
     op = string;
  }

public String getParam() {
	return param;
}

public void setParam(String param) {
	this.param = param;
}
  
  
  
}
