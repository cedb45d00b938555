package com.zallelia.core.security.compatibility;

import com.zallelia.core.exceptions.AccessRightsException;
import com.zallelia.core.security.ISecurityContext;
import com.zallelia.core.security.SecurityContextBean;
import com.zallelia.core.security.UserTO;

import javax.servlet.http.HttpServletRequest;

/**
 * Security Context Bean management exposing methods for creating it and retrieving from session.
 *  
 */
public final class CustomSecurityContextBean extends SecurityContextBean implements ISecurityContext 
{

    //
    // Constructors
    //
    
    private CustomSecurityContextBean()
    {
        super();
    }

    //
    // New instances of SecurityContext...
    //
    
    
    /**
     * Creates new mock instance with already filled up user reference.
     * @param user User
     * @return
     */
    public static SecurityContextBean newMockInstance(UserTO user)
    {
        // No session or login check here, unlike newInstance.
        return new SecurityContextBean(user);
    }


    /**
     * Creates new instance of security context with user set.
     * @throws AccessRightsException when user is not authorized 
     */
    public static SecurityContextBean newInstance(HttpServletRequest req) throws AccessRightsException
    {
        // Throws AccessRightsException when the session has no user context or no user, so a
        // returned context always has a user.
        return new SecurityContextBean(SessionManager.getUserContext(req).getUser());
    }

    
}
