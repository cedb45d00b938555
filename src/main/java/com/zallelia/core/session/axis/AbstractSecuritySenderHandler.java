/*
 * Client-side Axis handler that writes the current user from the subclass's security context into
 * the outgoing SOAP header. It adds one header element in the NS namespace with ACTOR as its
 * actor, a user child carrying a userName attribute, and one role child per role. When there is no
 * user or no user name, the message is left unchanged.
 */
package com.zallelia.core.session.axis;

import com.zallelia.core.security.ISecurityContext;
import com.zallelia.core.security.UserTO;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.message.PrefixedQName;
import org.apache.log4j.Logger;

public abstract class AbstractSecuritySenderHandler extends AbstractSecurityHandler {

  // LOGGER SECTION *******************************************************************************
  private static final Logger LOG = Logger.getLogger(AbstractSecuritySenderHandler.class);
  // *********************************************************************************************

  public static final String NS = "http://zallelia.com/security/header";
  /**
   * These hide the base class constants with identical values, so references in this class resolve
   * here.
   */
  public static final String ACTOR = "http://zallelia.com/security/header/actor";

  public AbstractSecuritySenderHandler() {
  }

  protected abstract ISecurityContext getSecurityContext();

  public void invoke(MessageContext ctx) throws AxisFault {

    try {
      LOG.debug("invoke(): CLIENT HANDLER INVOCATION");

      UserTO user = getSecurityContext().getUser();

      if (user != null && user.getUserName() != null) {
        LOG.debug(new StringBuffer("invoke(): username: ").append(user.getUserName()).toString());

        // get header
        SOAPHeader head = ctx.getMessage().getSOAPPart().getEnvelope().getHeader();

        // if not yet there, create header
        if (head == null) {
          // An envelope without a header gets one added before the security element is attached.
          head = ctx.getMessage().getSOAPPart().getEnvelope().addHeader();
        }

        // add new header element
        SOAPHeaderElement securityElement = head.addHeaderElement(new PrefixedQName(NS, "miheader", "clbsec"));

        // assign right actor
        securityElement.setActor(ACTOR);

        // create user element
        SOAPElement userElement = securityElement.addChildElement("user");

        // create user attr
        userElement.addAttribute(new PrefixedQName(NS, "userName", "clbsec"), user.getUserName());

        // Null roles yield a user element with no role children; for roles {"a","b"} two role
        // elements are added, each with a role attribute.
        if(user.getRoles() != null) {
          for(int i = 0; i < user.getRoles().length; i++) {
            String roleName = user.getRoles()[i];

            // add role element
            SOAPElement roleElement = userElement.addChildElement("role");

            // add role attr
            roleElement.addAttribute(new PrefixedQName(NS, "role", "clbsec"), roleName);

          }
        }

      }
      else {
        LOG.debug("invoke(): null user");
      }

    }
    catch(SOAPException e) {
      // SOAP errors are logged and not rethrown, so the call goes on, possibly with a partly built
      // header.
      LOG.fatal(e);
    }


  } // invoke()
}
