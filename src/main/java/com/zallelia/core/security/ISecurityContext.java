package com.zallelia.core.security;

/**
 * Security Context Bean interface. 
 *
 */
public interface ISecurityContext
{
  /**
   * Fills state from other state. 
   * @param object
   */
  public void copyFrom(ISecurityContext object);
  
  /** @return user logged in */
  public UserTO getUser();
  
  /** sets user logged in */
  public void setUser(UserTO user);

  /**
   * Determines if user holds role or not
   * @param role Role name
   * @return <code>true</code> if user holds the role, <code>false</code> otherwise
   */  
  public boolean hasRole(String role);
  
}
