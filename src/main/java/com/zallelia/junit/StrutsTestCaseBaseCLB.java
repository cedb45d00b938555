/*
 * Base class for Struts action tests on MockStrutsTestCase; it resets request state between steps
 * and reports stored Struts errors when a forward check fails. setUp points the mock context at
 * the web application directory, which subclasses may change by overriding getWebAppDir. Setting a
 * new request path clears action errors, request parameters and attributes, and actionPerform
 * clears action errors again, so each request starts without leftovers from the previous one.
 * verifyForward resolves the expected forward through the mapping stored in the request and
 * compares it with the actual one before deferring to the base check.
 */
package com.zallelia.junit;

import java.io.File;
import java.util.Enumeration;
import java.util.Iterator;

import junit.framework.Assert;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import servletunit.struts.MockStrutsTestCase;

/**
 * Zakladni trida pro testy Struts akci nad MockStrutsTestCase.
 */
public class StrutsTestCaseBaseCLB extends MockStrutsTestCase
{
	private static final String DEFAULT_WEB_APP_DIR = "WebContent";

	private static final Logger LOG = Logger.getLogger(StrutsTestCaseBaseCLB.class);

	public StrutsTestCaseBaseCLB(String testName)
	{
		super(testName);
	}

	/**
	 * @see servletunit.struts.MockStrutsTestCase#setRequestPathInfo(java.lang.String)
	 */
	public void setRequestPathInfo(String pathInfo)
	{
		// Clearing happens before the base call, so the new path applies to a request without
		// errors, parameters or attributes from an earlier action in the same test.
		clearActionErrors();

		clearRequestParameters();

		clearRequestAttributes();

		super.setRequestPathInfo(pathInfo);
	}

	protected void clearRequestAttributes()
	{
		for (Enumeration names = getRequest().getAttributeNames(); names.hasMoreElements();)
		{
			String name = (String) names.nextElement();
			getRequest().removeAttribute(name);
		}
	}

	protected void addRequestParameter(String paramName, long paramValue)
	{
		addRequestParameter(paramName, String.valueOf(paramValue));
	}

	/**
	 * Returns the request attribute itself as a string when property is null or empty, or else the
	 * named property read through PropertyUtils. A missing attribute, a null value or a failed
	 * lookup all give null.
	 */
	protected String getBeanValue(String name, String property)
	{
		Object prop = getRequest().getAttribute(name);

		if (prop == null)
		{
			return null;
		}

		try
		{
			if (property != null && property.length() > 0)
			{
				prop = PropertyUtils.getProperty(prop, property);
			}
		}
		catch (Exception e)
		{
			LOG.error("Cannot find bean in request :" + name + ", " + property);
			return null;
		}

		return (prop == null) ? null : String.valueOf(prop);
	}

	protected void fail(Exception e)
	{
		// The exception is logged with its stack trace because the assertion message carries only
		// its toString.
		LOG.error("Unexpected exception occured: " + e, e);

		Assert.fail("Unexpected exception occured: " + e);
	}

	protected void fail(String message, Exception e)
	{
		LOG.error("" + message + " Unexpected exception occured: " + e, e);

		Assert.fail("" + message + " Unexpected exception occured: " + e);
	}

	/**
	 * 
	 * @see servletunit.struts.MockStrutsTestCase#actionPerform()
	 */
	public void actionPerform()
	{
		// Clears errors left by an earlier action, so verifyForward reports only errors from this
		// run.
		clearActionErrors();		
		
		super.actionPerform();		
	}
	/**
	 * Jen forward, nikoliv pres action mappings.
	 * 
	 * @see servletunit.struts.MockStrutsTestCase#verifyForwardPath(java.lang.String)
	 */
	protected void verifyActionForwardDirectly(String forward)
	{
		// Calls the base path check directly, so the detailed error report of the overridden
		// verifyForward is not produced.
		super.verifyForwardPath(forward);
	}

	public void setUp() throws Exception
	{
		super.setUp();

		// The relative path is resolved against the working directory of the test run.
		setContextDirectory(new File(getWebAppDir()));
	}

	protected String getWebAppDir()
	{
		return DEFAULT_WEB_APP_DIR;
	}

	public void tearDown() throws Exception
	{
		super.tearDown();
	}

	protected void clearActionErrors()
	{
		// Resets the ActionErrors under Globals.ERROR_KEY, which verifyForward reads to build its
		// report.
		getRequest().setAttribute(Globals.ERROR_KEY, null);
	}

	/**
	 * Overriden. Pokud skutecny forward neodpovida ocekavanemu a v requestu jsou ulozeny struts
	 * chyby, test selze s vypisem techto chyb.
	 * 
	 * @see servletunit.struts.MockStrutsTestCase#verifyForward(java.lang.String)
	 */

	public void verifyForward(String forward)
	{
		String actualForward = getActualForward();

		ActionForward fwd = findActionForward(forward);

		// The detailed report is built only when the expected name resolves through the request's
		// mapping and its path differs from the actual forward; otherwise control goes straight to
		// the base check.
		if (fwd != null && (!fwd.getPath().equals(actualForward)))
		{
			LOG.debug("Forwards doesn't match, try to display detailed information...");

			// grab errors (not most effective way, but this test is just
			// additionall for
			// purpose
			// of the debugging of failed tests).
			ActionErrors errs = (ActionErrors) getRequest().getAttribute(Globals.ERROR_KEY);

			if (errs != null)
			{
				LOG.debug("Action errors present ...");

				StringBuffer sb = new StringBuffer();
				// Each error adds its key and, only when it has values, the values in brackets
				// plus a newline, e.g. key errors.required with values name and id gives "Action
				// error reported: errors.required [name, id]".
				for (Iterator eIter = errs.get(); eIter.hasNext();)
				{
					ActionError error = (ActionError) eIter.next();
					sb.append("Action error reported: ");
					sb.append(error.getKey());
					if (error.getValues() != null)
					{
						sb.append(" [");
						for (int i = 0; i < error.getValues().length; i++)
						{
							if (i > 0)
							{
								sb.append(", ");
							}
							sb.append(error.getValues()[i]);
						}
						sb.append("]\n");
					}
				}

				// Assert.fail throws here, so the base verifyForward is not reached when errors
				// were found.
				Assert.fail("Error while validating action forward. " + fwd.getPath()
						+ " was expected, but " + actualForward + " found. "
						+ "Following errors were reported for the page: " + sb.toString());
			}
		}

		super.verifyForward(forward);
	}

	private ActionForward findActionForward(String forward)
	{
		// Returns null when no mapping is stored in the request, which skips the detailed error
		// report.
		ActionMapping mapping = (ActionMapping) getRequest().getAttribute(Globals.MAPPING_KEY);

		ActionForward fwd;
		if (mapping == null)
		{
			fwd = null;
		}
		else
		{
			fwd = mapping.findForward(forward);
		}
		return fwd;
	}

	protected void assertNotSame(String title, int reference, int realValue)
	{
		// Compares primitive values, not references: it fails only when the two ints are equal.
		if (reference == realValue)
		{
			Assert.fail("Assertion failure : " + title + " value should not be " + reference);
		}
	}

}
