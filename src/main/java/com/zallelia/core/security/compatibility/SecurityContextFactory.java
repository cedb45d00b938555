package com.zallelia.core.security.compatibility;

import com.zallelia.core.exceptions.AccessRightsException;
import com.zallelia.core.security.SecurityContextBean;

import javax.servlet.http.HttpServletRequest;

/**
 * Security Context Bean management exposing methods for creating it and retrieving from session.
 *  
 */
public final class SecurityContextFactory
{

    //
    // Constructors
    //
    
    private SecurityContextFactory()
    {
    }

    //
    // New instances of SecurityContext...
    //
    
    
    /**
     * Returns current security context. In fact, current security context is
     * stored in UserContext. It serves only as a simple factory.
     */
    public static SecurityContextBean getSecurityContext(HttpServletRequest req) throws AccessRightsException
    {
        // Throws before anything is created when nobody is logged in.
        UserContext userContext = SessionManager.getUserContext(req);             
        // Built once per user context and then reused, so later requests in the same session get
        // the same instance.
        if(userContext.getSecurityContext() == null)
        {
            userContext.setSecurityContext(CustomSecurityContextBean.newInstance(req));
        }
        return userContext.getSecurityContext();
    }

    
}
