/*
 * Tests ISPValidator's full validate and its local validateLocal on the test reports. check parses
 * the XML and builds a ReportPOJO with the campaign copied from KampanManager.KAMPAN, the
 * submitter's ID and the test-mode flag. It runs one validation into the parser's error list and
 * returns the error codes joined by spaces in list order. Spring is started once for the class
 * through SpringHelper, before any check runs.
 */
package com.zallelia.isp.validator;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zallelia.isp.backend.assemblers.KampanAssembler;
import com.zallelia.isp.backend.impl.KampanManager;
import com.zallelia.isp.main.ReportCheckTest;
import com.zallelia.isp.main.SpringHelper;
import com.zallelia.isp.parser.ISPParser;
import com.zallelia.isp.parser.ParseError;
import com.zallelia.isp.pojo.KampanPOJO;
import com.zallelia.isp.pojo.KodStatuPOJO;
import com.zallelia.isp.pojo.ReportPOJO;
import com.zallelia.isp.util.ImportExportUtils;

/**
 * The full check: campaign and registry of organizations (RO.xml).
 */
public class ISPValidatorTest {

	@BeforeClass
	public static void initSpring() {
		// Runs once before every test of the class.
		SpringHelper.initSpring();
	}

	/**
	 * Parses the report and runs the full or the local check; returns the codes of the errors.
	 */
	private static String check(String xml, String icoPredkladatele, boolean testMode, boolean local) throws IOException {
		ISPParser parser = new ISPParser();
		parser.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		ReportPOJO report = new ReportPOJO();
		KampanPOJO kampan = new KampanPOJO();
		// Copies the campaign's fields first; the id is then set on its own line.
		KampanAssembler.simplePojo(kampan, KampanManager.KAMPAN);
		kampan.setId(KampanManager.KAMPAN.getId());
		report.setKampan(kampan);
		report.setIcoPredkladatele(icoPredkladatele);
		report.setTestMode(testMode);
		// The validator appends to the parser's own list, so any parse errors come first in the
		// result.
		List errors = parser.getErrors();
		if (local) {
			new ISPValidator().validateLocal(report, parser.getIsp(), errors, new ArrayList());
		} else {
			new ISPValidator().validate(report, parser.getIsp(), errors, new ArrayList());
		}
		StringBuffer codes = new StringBuffer();
		for (Iterator i = errors.iterator(); i.hasNext();) {
			codes.append(((ParseError) i.next()).getErrorCode()).append(' ');
		}
		// trim drops the last space; an empty string means neither the parser nor the validator
		// reported anything.
		return codes.toString().trim();
	}

	private static String isp() throws IOException {
		return ReportCheckTest.report("isp.xml");
	}

	@Test
	public void allMatch() throws IOException {
		assertEquals("", check(isp(), "00064581", false, false));
		assertEquals("", check(ReportCheckTest.report("isspr.xml"), "00064581", false, false));
	}

	@Test
	public void campaignYearAndPeriod() throws IOException {
		String xml = isp().replaceFirst("<rok>2015</rok>", "<rok>2014</rok>").replaceFirst("<AA0226>1-12</AA0226>", "<AA0226>1-6</AA0226>");
		// Changes both year and period, then strips EL and ES codes, leaving the two ER209 entries
		// of the full check.
		assertEquals("ER209 ER209", check(xml, "00064581", false, false).replaceAll("E[LS]\\d+ ?", "").trim());
	}

	@Test
	public void unknownEmployer() throws IOException {
		String xml = isp().replaceFirst("<AA0017>00216208</AA0017>", "<AA0017>00873357</AA0017>");
		// An unregistered employer ID yields ER202 and then ER206.
		assertEquals("ER202 ER206", check(xml, "00064581", false, false));
	}

	@Test
	public void providerNotFlaggedForMode() throws IOException {
		assertEquals("ER214", check(ReportCheckTest.report("ispvp.xml"), "00064581", false, false));
	}

	@Test
	public void otherSubmitterOutsideTestModeOnly() throws IOException {
		// A submitter who differs from the report's employer gives ER210, but only when test mode
		// is off.
		assertEquals("ER210", check(isp(), "00216208", false, false));
		assertEquals("", check(isp(), "00216208", true, false));
	}

	@Test
	public void providerWithoutTariffCheck() throws IOException {
		String xml = ReportCheckTest.change(isp(), 1, "<AA0138>12000</AA0138>", "<AA0138>11000</AA0138>");
		// The local check reports the wrong amount as EL051, but the same report for employer
		// 00231339 passes.
		assertEquals("EL051", check(xml, "00064581", false, true));
		xml = xml.replaceFirst("<AA0017>00216208</AA0017>", "<AA0017>00231339</AA0017>");
		assertEquals("", check(xml, "00064581", false, true));
	}

	@Test
	public void fifteenPercentOfOddAmountRoundedUpToTen() throws IOException {
		// 15% of 13999 is 2099.85. With AA1708 set to 2100, the local check still reports EL051.
		String xml = ReportCheckTest.change(ReportCheckTest.report("ispvp.xml"), 1, "<AA0138>14000</AA0138>", "<AA0138>13999</AA0138>");
		xml = ReportCheckTest.change(xml, 1, "<AA1708>0</AA1708>", "<AA1708>2100</AA1708>");
		assertEquals("EL051", check(xml, "00064581", false, true));
	}

	@Test
	public void declaredEncodingOfReportAndList() throws IOException {
		String xml = isp().replaceFirst("utf-8", "windows-1250").replaceFirst("  <autor>Jan Novak</autor>\n", "")
				.replaceFirst("<ISP>", "<ISP><autor>Jan Nov\u00e1k</autor>");
		ISPParser parser = new ISPParser();
		// The bytes are encoded as the declaration says, so the parser must follow the declared
		// encoding to read the accented name.
		parser.parse(new ByteArrayInputStream(xml.getBytes("windows-1250")));
		assertEquals("Jan Nov\u00e1k", parser.getIsp().getAutor());
		parser = new ISPParser();
		// Parsing the same text from a String must also give the accented name.
		parser.parse(xml);
		assertEquals("Jan Nov\u00e1k", parser.getIsp().getAutor());

		// The list import must also follow the windows-1250 declaration to read the country name.
		List list = (List) ImportExportUtils.doImportFromXML(new ByteArrayInputStream(("<?xml version=\"1.0\" encoding=\"windows-1250\"?>"
				+ "<list><KodStatu><code>CZ</code><name>\u010cesko</name></KodStatu></list>").getBytes("windows-1250")));
		assertEquals("\u010cesko", ((KodStatuPOJO) list.get(0)).getName());
	}
}
