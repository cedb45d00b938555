/*
 * JUnit base class adding failure helpers that log unexpected exceptions, an int inequality
 * assertion, an exact java.sql.Date equality check, and date assertions that accept differences
 * below one second. The Timestamp and Calendar variants handle nulls first, then reduce both
 * values to epoch milliseconds for the long variant.
 */
package com.zallelia.junit;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Calendar;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.apache.log4j.Logger;

/**
 * Junit base class.
 */
public class TestCaseBaseCLB extends TestCase
{
	private static final Logger LOG = Logger.getLogger(TestCaseBaseCLB.class);

	/**
	 * In milliseconds; a difference must be strictly below this value to pass.
	 */
	private static final int DATES_ALMOST_EQUAL_TRESHOLD = 1000;

	public TestCaseBaseCLB(String testName)
	{
		super(testName);
	}

	protected void fail(Exception e)
	{
		LOG.error("Unexpected exception occured: " + e, e);

		Assert.fail("Unexpected exception occured: " + e);
	}

	protected void fail(String message, Exception e)
	{
		LOG.error("" + message + " Unexpected exception occured: " + e, e);

		Assert.fail("" + message + " Unexpected exception occured: " + e);
	}

	protected void assertNotSame(String message, int reference, int value)
	{
		if (reference == value)
		{
			if (message != null)
			{
				Assert.fail("" + message + " is supposed not to be " + value);
			}
			else
			{
				Assert.fail("Value is supposed not to be " + reference);
			}
		}
	}

	protected void assertEquals(String message, Date reference, Date value)
	{
		String msg = message;
		if (message == null)
		{
			msg = "Value";
		}

		// Two nulls pass and a single null fails; otherwise the dates must match to the
		// millisecond, so 10:00:00.000 and 10:00:00.001 differ.
		if (reference == null)
		{
			if (value != null)
			{
				Assert.fail("" + msg + " is supposed to be " + reference + " but it is " + value);
			}
		}
		else if (value == null || reference.getTime() != value.getTime())
		{
			Assert.fail("" + msg + " is supposed to be " + reference + " but it is " + value);
		}
	}

	public static void assertDatesAlmostEquals(String message, Timestamp date1, Timestamp date2)
	{
		if (date1 == date2) return; // same object or both nulls

		// When exactly one value is null, Assert.fail throws, so the getTime calls below only see
		// two non-null values.
		if ((date1 == null && date2 != null) || (date1 != null && date2 == null))
		{
			Assert.fail("" + message + " dates are not equal : " + date1 + ", " + date2);
		}

		assertDatesAlmostEquals(message, date1.getTime(), date2.getTime());
	}

	public static void assertDatesAlmostEquals(String message, Calendar date1, Calendar date2)
	{
		if (date1 == date2) return; // same object or both nulls

		if ((date1 == null && date2 != null) || (date1 != null && date2 == null))
		{
			Assert.fail("" + message + " dates are not equal : " + date1 + ", " + date2);
		}

		assertDatesAlmostEquals(message, date1.getTime().getTime(), date2.getTime().getTime());
	}

	public static void assertDatesAlmostEquals(String message, long date1, long date2)
	{
		// The comparison is strict: values 999 ms apart pass, while 1000 ms apart fail.
		if (Math.abs(date1 - date2) < DATES_ALMOST_EQUAL_TRESHOLD)
		{
			return;
		}

		// java.sql.Date prints only the date part, so the raw milliseconds are appended to show
		// the actual difference.
		Assert.fail("" + message + " dates are not equal : " + (new Date(date1)) + ", "
				+ (new Date(date2)) + " [" + date1 + ", " + date2 + "]");
	}
}
