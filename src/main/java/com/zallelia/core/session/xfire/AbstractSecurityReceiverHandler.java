package com.zallelia.core.session.xfire;

import com.zallelia.core.security.ISecurityContext;
import com.zallelia.core.security.UserTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.codehaus.xfire.MessageContext;
import org.codehaus.xfire.handler.AbstractHandler;
import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Takes care of SOAP security header processing.
 * The handler expects to find the SOAP header element <code>miheader</code>
 * in the namespace <code>http://zallelia.com/security/header</code>.<br>
 * The <code>miheader</code> element contains a user element called
 * <code>user</code> holding an attribute called <code>userName</code>
 * and a list of sub-elements called <code>role</code> (each holding an
 * attribute called <code>role</code>).
 * All these elements and attributes are found in the namespace
 * of the <code>miheader</code> element.
 */
public abstract class AbstractSecurityReceiverHandler extends AbstractHandler {

 private static final Logger LOG = Logger.getLogger(AbstractSecurityReceiverHandler.class);

 /**
  * The namespace of the security header element. 
  */
 public static final String NS = "http://zallelia.com/security/header";

 /**
  * The prefix of namespace of the security header element. 
  */
 public static final String PREFIX = "clbsec";

 /**
  * The actor. 
  */
 public static final String ACTOR = "http://zallelia.com/security/header/actor";

 /**
  * The namespace of the security header element. 
  */
 public static final Namespace NAMESPACE = Namespace.getNamespace(PREFIX, NS);

 protected abstract ISecurityContext getSecurityContext();

	/**
	 * Extracts the user and the user's roles from the SOAP header of the incoming
	 * message and establishes them in the security context.
	 */
  public void invoke(MessageContext ctx) {
   try {
    LOG.debug("invoke(): CLIENT HANDLER INVOCATION");
    // извлича клиентските кредити от клиентския Хедър след пристигането му:
    Element head = ctx.getInMessage().getHeader();
    if (head == null) {
    	return;
    }
    LOG.debug("invoke(): have header");
    List list = head.getChildren();
    for (int i = 0; i < list.size(); i++) {
     Element headerElement = (Element) list.get(i);
     LOG.debug("invoke(): header: " + headerElement.getName() + ", ns=" + headerElement.getNamespacePrefix() + ", uri="
       + headerElement.getNamespaceURI());
    }
    Element securityElement = head.getChild("miheader", NAMESPACE);
    if (securityElement == null)
    	return; // nothing to do
    
    LOG.debug("invoke(): have security element");
    Element userElement = securityElement.getChild("user", NAMESPACE);
    if (userElement == null)
    	return;
    
    LOG.debug("invoke(): have user element");
    String userName = userElement.getAttribute("userName", NAMESPACE).getValue();
    
    LOG.debug("invoke(): have user name: " + userName);
    UserTO user = new UserTO();
    user.setUserName(userName);

    getSecurityContext().setUser(user);
    List roles = userElement.getChildren("role", NAMESPACE);
    LOG.debug("invoke(): number of user roles: " + roles.size());
    List roleNames = new ArrayList();
    for (int i = 0; i < roles.size(); i++) {
     roleNames.add(((Element) roles.get(i)).getAttribute("role", NAMESPACE).getValue());
    }
    user.setRoles((String[]) roleNames.toArray(new String[roleNames.size()]));
    } catch (Exception e) {
     LOG.fatal("invoke(): can't process", e);
    }
   }
  }
