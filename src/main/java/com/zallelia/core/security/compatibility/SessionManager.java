package com.zallelia.core.security.compatibility;

import com.zallelia.core.exceptions.AccessRightsException;
import com.zallelia.core.exceptions.FrontendLogicException;
import com.zallelia.core.security.UserTO;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import org.apache.log4j.Logger;
import org.apache.struts.Globals;

/**
 * Manages the user context stored in the HTTP session.
 */
public final class SessionManager
{

    /**
     * Constructor 
     */
    private SessionManager()
    {
    }
    
    
    /**
     * Method returns current UserContext for request given by PageContext parameter
     * @return current UserContext.
     * @throws AccessRightsException Access rights exception if no context exist.
     */
    public static UserContext getUserContext(PageContext context) throws FrontendLogicException, AccessRightsException
    {
        if(context == null)
        {
            LOG.fatal("getUserContext(): null contex");
            throw new FrontendLogicException("Null page context");
        }
                
        // Delegates to the request overload, which does the login check.
        return getUserContext((HttpServletRequest)context.getRequest());
    }

    /**
     * Method returns current UserContext for request given by request parameter
     * @return current UserContext.
     * @throws AccessRightsException Access rights exception if no context exist.
     */
    public static UserContext getUserContext(HttpServletRequest req) throws AccessRightsException
    {
        // getSession(true) below starts a new session when none exists, so the lookup never sees a
        // null session.
        LOG.debug("Getting current state ...");
        
        //getting the state from session
        UserContext state = (UserContext)req.getSession(true).getAttribute(STATE_ID_ATTRIBUTE);

        // A stored context without a user counts as not logged in, just like a missing one.
        if(state == null || state.getUser() == null)
        {
            LOG.debug("No session data exists. Uses is not authorized. Throwing AccessRightsException.");
            throw new AccessRightsException(AccessRightsException.ACC_ANY);
        }

        LOG.debug("Returning state ...");
        return state;
    }

    /**
     * Method creates new UserContext and binds it to session.
     * New UserContext is returned. 
     * @return new UserContext
     */
    public static UserContext createUserContext(HttpServletRequest req, UserTO user)
    {
        LOG.debug("Creating new UserContext data");
        UserContext state = UserContext.newInstance();
        state.setUser(user);
        // getSession() creates a session if needed; any earlier context under the same attribute
        // is replaced.
        req.getSession().setAttribute(STATE_ID_ATTRIBUTE, state);
        LOG.debug("UserContext data was created and stored.");
        return state;
    }

    /**
     * Method kills user session data and makes him unauthorized to use any services.
     */
    public static void logout(HttpServletRequest req) throws FrontendLogicException
    {
        LOG.debug("logout(): removing session data");
        // Cleared from both the request and the session attributes in case it was also set on the
        // request.
        req.removeAttribute(STATE_ID_ATTRIBUTE);
        req.getSession().removeAttribute(STATE_ID_ATTRIBUTE);
    }

    /**
     * Tells whether is the user authorized to access application data.
     */
    public static boolean isLoggedIn(HttpServletRequest req)
    {
        // Only checks that some object is stored; unlike getUserContext, a context with a null
        // user still counts as logged in.
        Object state = req.getSession(true).getAttribute(STATE_ID_ATTRIBUTE);
        if(state != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Method checks if user is authorized and if not, throws exception.
     */
    public static void checkLoggedIn(HttpServletRequest req) throws AccessRightsException
    {
        Object state = req.getSession(true).getAttribute(STATE_ID_ATTRIBUTE);
        // Same presence-only test as isLoggedIn, thrown with ACC_ANY.
        if(state == null)
        {
            throw new AccessRightsException(AccessRightsException.ACC_ANY);
        }
    }

    /**
     * Method returns language set for logged-in user or if no user is logged in, returns session locale
     * @param req Request with the session.
     * @return Locale Language set for current user.
     */
    public static Locale getUserLanguage(HttpServletRequest req)
    {
    	// The Struts locale stored in the session wins over the locale from the Accept-Language
    	// header.
    	Locale locale = (Locale)req.getSession(true).getAttribute(Globals.LOCALE_KEY);
    	if(locale == null) 
    	{
    		locale = req.getLocale();
    	}
    	return locale;
    }
    
    /**
     * Method sets language for current logged-in user and remebers his choice in session
     * @param req Request with the session.
     * @param locale Language to be set for current user.
     */
    public static void setUserLanguage(HttpServletRequest req, Locale locale)
    {
    	Locale actLocale = locale;
    	// A null locale falls back to the request locale, so the session never stores null.
    	if(actLocale == null) 
    	{
    		actLocale = req.getLocale();
    	}
    	req.getSession(true).setAttribute(Globals.LOCALE_KEY, actLocale);
    }
    
    /**
     * Name of attribute in session where the user context object is stored
     */
    public static final String STATE_ID_ATTRIBUTE = "stateIDobject";

    //
    // internal stuff
    //
    private static final Logger LOG = Logger.getLogger(SessionManager.class);
}
