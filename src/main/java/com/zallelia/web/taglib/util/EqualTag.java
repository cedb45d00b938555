package com.zallelia.web.taglib.util;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;

/**
 * The body is included only when both resolved values are equal. A missing value never matches
 * anything except another missing value.
 */
public class EqualTag extends BodyTagSupport
{
    /** Logger */
    private final static Logger LOG = Logger.getLogger(EqualTag.class);
    
    /** Name of the first bean to be used */
    private String name1 = null;
    /** Name of the second bean to be used */
    private String name2 = null;
    /** Name of the first bean property to be used */
    private String property1 = null;
    /** Name of the second bean property to be used */
    private String property2 = null;
    /** Scope of the first bean to be used (request, session, page, etc.) */
    private String scope1 = null;
    /** Scope of the second bean to be used (request, session, page, etc.) */
    private String scope2 = null;
    
    public int doStartTag() throws JspException
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("doStartTag(): EqualTag");
        }
        
        try
        {
            Object obj1 = null;
            Object obj2 = null;
            
            // First, get the objects to be compared
            LOG.debug("Getting objects ...");
            // Object 1 is resolved first. If it fails, object 2 is never looked up.
            obj1 = getObject1();
            obj2 = getObject2();
			
			// Then, compare and decide which body to show
        	if (LOG.isDebugEnabled())
        	{
        	    LOG.debug("Deciding : " + obj1 + ", " + obj2);
        	}
			
			return compareObjectAndDecide(obj1, obj2);
        }
        catch (Exception exc)
        {
            // An exception occured at objects comparison time
            LOG.error("Cannot compare objects.", exc);
            // Unknown scopes and property lookup errors all arrive here as the cause of the
            // JspException.
            throw new JspException("Cannot compare objects.", exc);
        }
    }
	
    /**
     * Get object (bean) #1 in the specified scope
     */
    private Object getObject1()
		throws Exception
    {
        Object obj1 = getObjectFromScope(getName1(), getScope1(), pageContext);
        
        // Check if there was an object and any property defined to be read
        if ((obj1 != null) && (getProperty1() != null) && (getProperty1().length() > 0))
        {
            // It seems that there are properties to be read as well
            LOG.debug("Getting properties ...");
            obj1  = PropertyUtils.getProperty(obj1, getProperty1());
        }
        
        return obj1;
    }
    
    /**
     * Get object (bean) #2 in the specified scope
     */
    private Object getObject2()
        throws Exception
    {            
        Object obj2 = getObjectFromScope(getName2(), getScope2(), pageContext);
        
        // Check if there was an object and any property defined to be read
        if ((obj2 != null) && (getProperty2() != null) && (getProperty2().length() > 0))
        {
            // It seems that there are properties to be read as well
            LOG.debug("Getting properties ...");
            obj2  = PropertyUtils.getProperty(obj2, getProperty2());
        }
                        
        return obj2;
    }
	
	/**
	 * Compare the objects and decide which body, if any, should be interpreted
	 */
	private int compareObjectAndDecide(Object obj1, Object obj2)
	{
	    // Decide which body should be interpreted
    	if (obj1 == obj2)
    	{
            // This identity check also covers both values being null, so two missing beans count
            // as equal and the body is shown.
            LOG.debug("Objects are the same.");
    	    return EqualTag.EVAL_BODY_INCLUDE;
    	}
    	else if (obj1 == null)
    	{
            LOG.debug("Object 1 doesn't exist.");
    	    return EqualTag.SKIP_BODY;
    	}
    	else if (obj2 == null)
    	{
            LOG.debug("Object 2 doesn't exist.");
    	    return EqualTag.SKIP_BODY;
    	}
    	else if (obj1.equals(obj2))
    	{
            // equals is called on object 1 and is type-sensitive. Integer 1 and Long 1 differ, and
            // so do "1" and Integer 1.
            LOG.debug("Objects are equal.");
    	    return EqualTag.EVAL_BODY_INCLUDE;	    		    
    	}
    	else
    	{
            LOG.debug("Objects are not equal.");
    		return EqualTag.SKIP_BODY;
    	}
	}
    
    /**
     * Get object from the scope.
     * @param name object name
     * @param scope scope in which the object has to be searched
     */
    public static Object getObjectFromScope(String name, String scope, PageContext pageContext)
    	throws Exception         
    {
        // Adjust the scope in the case it is an empty string, so we apply search
        // in all scopes
        String actScope = scope;
        
        // An empty scope is treated like no scope and searches all three scopes.
        if ((actScope != null) && (actScope.length() == 0))
        {
            actScope = null;
        }
        
        // If no scope was specified or it was explicitly requested to seek within
        // request scope only ...
        Object obj = null;
        
        // With no scope, the search order is request, then page, then session. Any other scope
        // name, such as "application", matches no branch and reaches the exception at the end.
        if ((actScope == null) || (actScope.equals("request")))
        {
            obj = pageContext.getRequest().getAttribute(name);
            // With an explicit scope, the result is returned even when null, so the search never
            // falls through to another scope.
            if ((obj != null) || (actScope != null))
            {
                return obj;
            }
        }
        
        // If the object hasn't been found so far or it was explicitly requested
        // to seek within page scope only ...
        if ((actScope == null) || (actScope.equals("page")))
        {
            obj = pageContext.getAttribute(name);
            if ((obj != null) || (actScope != null))
            {
                return obj;
            }
        }
        
        // If the object still hasn't been found so far or it was explicitly requested
        // to seek within session scope only ...
        if ((actScope == null) || (actScope.equals("session")))
        {
            // Session is the last scope tried. Its result is returned as is, null included.
            return pageContext.getSession().getAttribute(name);
        }
        
        // If we basically arrived here then the request is not valid anymore
        throw new Exception("Unknown scope:" + actScope);
    }    
	
    /* ---------------------------------------------- */
    /* Public accessor methods                        */
    /* ---------------------------------------------- */
    public String getName1()
	{
		return name1;
	}
	
	public String getName2()
	{
		return name2;
	}
	
	public String getProperty1()
	{
		return property1;
	}
	
	public String getProperty2()
	{
		return property2;
	}
	
	public void setName1(String string)
	{
		name1 = string;
	}
	
	public void setName2(String string)
	{
		name2 = string;
	}
	
	public void setProperty1(String string)
	{
		property1 = string;
	}
	
	public void setProperty2(String string)
	{
		property2 = string;
	}
	
	public String getScope1()
	{
		return scope1;
	}
	
	public String getScope2()
	{
		return scope2;
	}
	
	public void setScope1(String string)
	{
		scope1 = string;
	}
	
	public void setScope2(String string)
	{
		scope2 = string;
	}

}
