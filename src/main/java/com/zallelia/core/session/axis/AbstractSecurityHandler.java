/*
 * Abstract base for Axis handlers that share the security header namespace and actor URIs and
 * obtain the current security context from subclasses.
 */
package com.zallelia.core.session.axis;

import com.zallelia.core.security.ISecurityContext;

import org.apache.axis.handlers.BasicHandler;

public abstract class AbstractSecurityHandler extends BasicHandler {

  public static final String NS = "http://zallelia.com/security/header";
  public static final String ACTOR = "http://zallelia.com/security/header/actor";

  protected abstract ISecurityContext getSecurityContext();
}
