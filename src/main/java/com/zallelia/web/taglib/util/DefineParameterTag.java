package com.zallelia.web.taglib.util;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;

/**
 * Each use adds one "id=value" string to a list kept in page scope under
 * "clb_rewrite_tag_parameters". The tag never evaluates its body.
 */
public class DefineParameterTag extends BodyTagSupport
{
    /** Logger */
    private final static Logger LOG = Logger.getLogger(DefineParameterTag.class);
    
    /** 
     * The bean name that should be used to construct an URL.
     */
    private String name = null;
    
    /** 
     * The property reference that should be used to obtain a property.
     */
    private String property = null;
    
    /** 
     * The scope the bean (attribute) is stored and should be found.
     */
    private String scope = null;
    
    /** 
     * The parameter value. 
     */
    private String value = null;
    
    /** 
     * The paramter ID.
     */
    private String id = null;
    
    public int doStartTag() throws JspException
    {
        LOG.debug("doStartTag() ...");
        
        // Get or create parameter list
        ArrayList paramList = (ArrayList)pageContext.getAttribute(
            "clb_rewrite_tag_parameters");
        
        // The first tag on a page creates the list. Later tags on the same page append to it, so
        // entries follow tag order and duplicate ids are kept.
        if (paramList == null)
        {
            paramList = new ArrayList();
            pageContext.setAttribute("clb_rewrite_tag_parameters",
                paramList);
        }
        
        // Get parameter ID
        String parID = getId();
        
        // Create parameter
        StringBuffer bufPar = new StringBuffer(String.valueOf(parID));
        // String.valueOf turns a null id into the text "null". The value is appended without any
        // encoding, so id "q" with value "a&b" gives "q=a&b".
        bufPar.append("=");
        bufPar.append(getParameterValue());
        
        // Add parameter to list
        paramList.add(bufPar.toString());
        
        LOG.debug("Parameter collecting started...");
        
        return SKIP_BODY;
    }
    
	/**
	 * Return the parameter value 
	 */
	private String getParameterValue() throws JspException
	{
	    // A non-empty name wins over value, even when both are set. An empty name falls through to
	    // value. An empty value is accepted and gives "id=".
	    if ((name != null) && (name.length() > 0))
	    {
	        // A bean has been addressed
	        return resolveBean();
	    }
	    
	    if (value != null)
	    {
	        // A direct value has been specified 
	        return value;
	    }
	    else
	    {
	        // Cannot determine the value to be used as parameter
	        throw new JspException("Cannot determine parameter value. "
	            + "Bean name or direct value expected.");
	    }
	}
	
	/**
	 * Resolve a bean (or a property of a bean) and return
	 * it as string.
	 */
	private String resolveBean() throws JspException
	{
		String resValue = null;        
	    Object bean = null;
	    
	    // Resolve bean from the requested scope
        bean = resolveBeanFromScope();
	    
        // Get bean or bean property
	    if ((property != null) && (property.length() > 0))
	    {
	        // A bean property should be used to compute 
	        // the parameter value
	        resValue = resolveBeanProperty(bean);
	    }
	    else
	    {
	        // Without a property, the bean itself is converted to text via toString.
	        resValue = String.valueOf(bean);
	    }
        
	    return resValue;
	}
	
	/**
	 * Resolve bean property
	 */
	private String resolveBeanProperty(Object bean) throws JspException
	{
	    Object resultBean = null;
	    String resValue = null;
        
	    // First try to get the property
	    try
	    {
            resultBean = PropertyUtils.getProperty(bean, property);
	    }
	    catch (Exception exc)
	    {
	        // An exception occured; Strange!
	        LOG.error("Cannot get property using PropertyUtils.", exc);
	        // Any failure in the property lookup is rethrown with the original exception as its
	        // cause. This includes an unknown property or a null value inside a nested path.
	        throw new JspException("Cannot find property \"" + property + "\" of bean \""
	                + name + "\" in requested scope", exc);
	    }
	    
	    // Get value with conversion to string, if present. Otherwise,
	    // the resulting value is an empty string
	    if (resultBean != null)
	    {
	        resValue = String.valueOf(resultBean);
	    }
	    else
	    {
	        // A property that resolves to null still yields a parameter, for example "id=".
	        resValue = "";
	    }
	    
	    return resValue;
	}
	
	/**
	 * With no scope, page, request and session are searched in that order, and the first non-null
	 * value wins. A named scope is searched alone. Any other text, including "" or "application",
	 * finds nothing and throws. This order differs from EqualTag.getObjectFromScope.
	 */
	private Object resolveBeanFromScope() throws JspException
	{
	    Object bean = null;
	    
	    // Resolve bean from the page cache if the scope is not
	    // specified or if it is equal to page	    
	    if ((scope == null) || ("page".equals(scope)))
	    {
	        // Page scope is requested ...
	        bean = pageContext.getAttribute(name);
	    }
	    
	    // Resolve bean from the request scope if the scope is
	    // not specified or if it is equal to request and if no results
	    // have been obtained from the previous (page) scope
	    if ((bean == null) && ((scope == null) || ("request".equals(scope))))
	    {
	        // Request scope is requested ...
	        bean = pageContext.getRequest().getAttribute(name);
	    }
	    
	    // Resolve bean from the session scope if the scope is
	    // not specified or if it is equal to seeion and if no results
	    // have been obtained from the previous (request) scope
	    if ((bean == null) && ((scope == null) || ("session".equals(scope))))
	    {
	        // Session scope is requested ...
	        bean = pageContext.getSession().getAttribute(name);
	    }
	    
	    // Check the availability of the bean
	    if (bean != null)
	    {
	        return bean;
	    }
	    else
	    {
	        LOG.error("Cannot find bean " + name);
	        throw new JspException("Cannot find bean \"" + this.name
	                + "\" in requested scope");
	    }
	}
	
	/* ----------------------------------------------------- */
	/* Public accessors methods                              */
	/* ----------------------------------------------------- */
	
	/**
	 * Get parameter ID
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * Get property name
	 */
	public String getProperty()
	{
		return property;
	}

	/**
	 * Get scope name
	 */
	public String getScope()
	{
		return scope;
	}

	/**
	 * Get value
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Set parameter ID
	 */
	public void setId(String string)
	{
		id = string;
	}

	/**
	 * Set property name
	 */
	public void setProperty(String string)
	{
		property = string;
	}

	/**
	 * Set scope name
	 */
	public void setScope(String string)
	{
		scope = string;
	}

	/**
	 * Set value
	 */
	public void setValue(String string)
	{
		value = string;
	}

    /**
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }
    
    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }
}
