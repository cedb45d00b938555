package com.zallelia.web.taglib.util;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;

/**
 * This is the inverse of EqualTag. The body is shown when the values differ, including when
 * exactly one is missing. Two missing values count as the same.
 */
public class NotEqualTag extends BodyTagSupport
{
    /** Logger */
    private final static Logger LOG = Logger.getLogger(NotEqualTag.class);
    
    /** Name of the first bean to be used */
    private String name1 = null;
    /** Name of the second bean to be used */
    private String name2 = null;
    /** Name of the first bean property to be used */
    private String property1 = null;
    /** Name of the second bean property to be used */
    private String property2 = null;
    /** Scope of the first bean to be used (request, page, session) */
    private String scope1 = null;
    /** Scope of the second bean to be used (request, page, session) */
    private String scope2 = null;
    
    public int doStartTag() throws JspException
    {
    	if (LOG.isDebugEnabled())
    	{
    	    LOG.debug("doStartTag(): NotEqualTag");
    	}
    
    	try
    	{
            Object obj1 = null;
            Object obj2 = null;
            
            // First, get the objects to be compared
            LOG.debug("Getting objects ...");
            // Both lookups use EqualTag.getObjectFromScope, so the scope rules are shared. The
            // order is request, page, session; an empty scope means all; an unknown scope throws.
            obj1 = getObject1();
            obj2 = getObject2();
    
            // Then, compare the objects and decide which body should
            // be included. The decision is somewhat the opposite to EqualTag
            // as we have to display a body when objects are not equal.
            return compareObjectsAndDecide(obj1, obj2);                        
        }
        catch (Exception exc)
        {
            // An exception occured at objects comparison time
            LOG.error("Cannot compare objects.", exc);
            throw new JspException("Cannot compare objects.", exc);
        }
    }
    
    /**
     * Get object (bean) #1 in the specified scope
     */
    private Object getObject1()
    	throws Exception
    {
        // Get the first object in the specified scope    
        Object obj1 = EqualTag.getObjectFromScope(getName1(), getScope1(), pageContext);
        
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
        // Get the second object in the specified scope
        Object obj2 = EqualTag.getObjectFromScope(getName2(), getScope2(), pageContext);
    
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
    private int compareObjectsAndDecide(Object obj1, Object obj2)
    {
        LOG.debug("Deciding...");
        
        if (obj1 == obj2)
        {
            LOG.debug("Objects are the same.");
            // These constants come from the Tag interface, so naming them through EqualTag gives
            // the same values as this class's own.
            return EqualTag.SKIP_BODY;
        }
        else if ((obj1 == null) || (obj2 == null))
        {
            LOG.debug("One of objects doesn't exist.");
            // For example, if the bean for name1 is absent and name2 is present, the body is
            // shown.
            return EqualTag.EVAL_BODY_INCLUDE;
        }
        else if (obj1.equals(obj2))
        {
            LOG.debug("Objects are equal.");
            // As in EqualTag, equals runs on object 1. "1" compared with Integer 1 is not equal,
            // so the body is shown.
            return EqualTag.SKIP_BODY;
        }
        else
        {
            LOG.debug("Objects are not equal.");
            return EqualTag.EVAL_BODY_INCLUDE;
        }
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
	
	public void setScope1(String string)
	{
		scope1 = string;
	}
	
	public void setScope2(String string)
	{
		scope2 = string;
	}
	
	public String getScope1()
	{
		return scope1;
	}
	
	public String getScope2()
	{
		return scope2;
	}
	
}
