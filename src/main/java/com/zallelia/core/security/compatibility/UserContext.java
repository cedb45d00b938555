package com.zallelia.core.security.compatibility;

import com.zallelia.core.security.SecurityContextBean;
import com.zallelia.core.security.UserTO;

import java.util.Stack;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForward;

/**
 * The UserContext object is inserted into the Session object on the successful login.
 * This class provides methods that can be used to store a "backward pages".  Using this
 * feature, a user can return to the previous page after certain operations. Same
 * functionality is provided for security context.
 */
public class UserContext 
{   
    
  //
  // Persistent Values
  //
  
  /** user logged in **/
  private UserTO user = null;
  

  //
  // Transient values
  //
  
  /** Security context for users transaction **/
  private SecurityContextBean securityContext = null;

  /** Stack for BackWard actions. There can by only one active stack */
  private Stack actionBackwards;

  //
  // Constructors and factory methods
  //
  
  public UserContext()
  {
      super();
  }
  
  /**
   * Returns new UserContext object.
   */
  public static UserContext newInstance()
  {
      return new UserContext();
  }
  
  //
  // Other operations
  //
  
  /**
   * Method adds new action (page) to action backward stack.
   * @param actionHandler Path to action handler (for example "account" for AccountAction)
   * @param operation Operation (action) that should be performed on requested page (view specifics)
   * @param parameters Other parameters to be stored (eg. list scroll position)
   */
  public void addActionBackward(String actionHandler, String operation, String parameters)
  {
      // Guarded so the string concatenation is skipped when debug logging is off.
      if(LOG.isDebugEnabled())
      {
          LOG.debug("addActionBackward() performed: handlerName = " + actionHandler + " operation = " + operation);
      }
      
      //init stack
      if(actionBackwards == null)
      {
          // Created lazily; clearActionBackwards resets it to null, and
          // resolveCurrentActionForward treats null as empty.
          actionBackwards = new Stack();
      }

      // For handler account, operation list and parameters page=2 this builds
      // account.do?op=list&page=2, a URL path for the forward.
      StringBuffer sb = new StringBuffer(actionHandler); 
      sb.append(".do?op="); //append operation
      sb.append(operation);
      // Without parameters the path ends after the operation, e.g. account.do?op=list.
      if(parameters != null)
      {
          sb.append("&");
          sb.append(parameters);
      }
      actionBackwards.push(sb.toString());
  }

  /**
   * Method adds new action (page) to action backward stack.
   * @param actionHandler Path to action handler (for example "account" for AccountAction)
   * @param operation Operation (action) that should be performed on requested page (view specifics)
   */
  public void addActionBackward(String actionHandler, String operation)
  {
      addActionBackward(actionHandler, operation, null);
  }

  /**
   * Clears backward stack
   */
  public void clearActionBackwards()
  {
      // Drops the whole stack; the next add starts a new one.
      this.actionBackwards = null;
  }
  
  /**
   * Pops the most recent action path (handler + operation) from the stack.
   * @return Forward to that action path or <code>null</code> if no record is in stack.
   */
  public ActionForward resolveCurrentActionForward()
  {
      // An empty stack and an absent stack both yield null, so callers need their own fallback.
      if((actionBackwards == null) || actionBackwards.isEmpty())
      {
          return null;
      }
      // Popping removes the entry, so each stored page is returned only once, last in first out.
      String actionPath = (String)actionBackwards.pop();
      if(actionPath == null)
      {
          return null;
      }
      ActionForward af = new ActionForward();
      af.setPath(actionPath);
      return af;
  }
  
  //
  // Bean 
  //
  
  /** gets user security context */
  public SecurityContextBean getSecurityContext()
  {
    return securityContext;
  }

  /** sets user security context */
  public void setSecurityContext(SecurityContextBean securityContext)
  {
    this.securityContext = securityContext;
  }

  /** gets user login info */
  public UserTO getUser()
  {
    return user;
  }

  /** sets user login info */
  public void setUser(UserTO user)
  {
    this.user = user;
  }


  //
  // internal stuff
  //
  private static final Logger LOG = Logger.getLogger(UserContext.class);
  
}
