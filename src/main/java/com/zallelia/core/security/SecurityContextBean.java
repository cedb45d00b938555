/*
 * Holds the user for one security context and checks role names against that user's roles.
 * copyFrom takes the other context's user reference without copying the user object, and hasRole
 * needs a user set first.
 */
package com.zallelia.core.security;

import org.apache.log4j.Logger;

/**
 * Security Context Bean implementation.
 *  
 */
public class SecurityContextBean implements ISecurityContext
{

  //
  // Persistent Values
  //
  
  /** user context **/
  private UserTO user = null;
  
  //
  // Constructors
  //
  
  /**
   * Constructor 
   */
  public SecurityContextBean()
  {
  }
  
  /**
   * Constructor with specified user context.
   */
  public SecurityContextBean(UserTO user)
  {
    this.user = user;
  }

  
  //
  // ISecurityContext implementation
  //

  
  /**
   * @see com.zallelia.core.security.ISecurityContext#copyFrom(com.zallelia.core.security.ISecurityContext)
   */
  public void copyFrom(ISecurityContext bean)
  {
    // Goes through setUser, so a subclass that overrides setUser also sees the copied user.
    this.setUser(bean.getUser());
  }

  public UserTO getUser()
  {
    return user;
  }

  public void setUser(UserTO user)
  {
    this.user = user;
  }
  
  /**
   * A <code>null</code> role name is always granted.
   */
  public boolean hasRole(String roleName)
  {
    LOG.debug("hasRole(): ...");
    if(roleName == null)
    {
        LOG.debug("null role name, returning true");
        return true;
    }
    
    // With no user set, any non-null role name makes this line throw NullPointerException.
    String[] roles = getUser().getRoles();
    if(roles != null)
    {
        for(int i=0; i<roles.length; i++)
        {
            // Matching is exact and case-sensitive, so "admin" does not match "Admin".
            if(roles[i].equals(roleName))
            {
                return true;
            }
        }
        // Reached when no entry matched, which includes an empty role array.
        return false;
    }
    else
    {
        LOG.debug("No roles defined for user");
        return false;
    }
  }

  //
  // internal stuff
  //
  private static final Logger LOG = Logger.getLogger(SecurityContextBean.class);
}
