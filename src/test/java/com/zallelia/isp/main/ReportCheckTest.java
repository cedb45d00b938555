/*
 * Runs Launcher's check on reports from the classpath, some altered with change, and asserts on
 * the console summary and the result file. The output's extension decides its format: HTML, XML,
 * or CSV in windows-1250. faultyReport plants errors in different employees, so each reported row
 * can be matched by employee number. report and change are public because ISPValidatorTest reuses
 * them. Files go under target/reports, and several tests rewrite faulty.xml.
 */
package com.zallelia.isp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.junit.Test;

/**
 * Checking a report the way LKP runs it: result in HTML, XML and CSV.
 */
public class ReportCheckTest {

	/**
	 * Relative to the working directory; write creates it on demand.
	 */
	private static final File DIR = new File("target/reports");

	/**
	 * Reads a test report from the classpath.
	 */
	public static String report(String name) throws IOException {
		InputStream in = ReportCheckTest.class.getResourceAsStream("/com/zallelia/isp/reports/" + name);
		// Sizes the buffer from available(), which assumes the whole resource can be read without
		// blocking; a missing resource fails here with a NullPointerException.
		byte[] buf = new byte[in.available()];
		int n = 0;
		// Loops because a single read may return fewer bytes than requested.
		while (n < buf.length) {
			n += in.read(buf, n, buf.length - n);
		}
		in.close();
		return new String(buf, "UTF-8");
	}

	/**
	 * Writes the text as a report file and returns its path.
	 */
	static String write(String name, String text) throws IOException {
		DIR.mkdirs();
		File f = new File(DIR, name);
		Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
		w.write(text);
		w.close();
		return f.getPath();
	}

	static String read(String path, String encoding) throws IOException {
		File f = new File(path);
		byte[] buf = new byte[(int) f.length()];
		InputStream in = new FileInputStream(f);
		int n = 0;
		while (n < buf.length) {
			n += in.read(buf, n, buf.length - n);
		}
		in.close();
		return new String(buf, encoding);
	}

	/**
	 * Replaces a text inside the given employee (1 = the first in the file).
	 */
	public static String change(String xml, int employee, String from, String to) {
		// Splitting on the opening tag with limit -1 keeps trailing empty parts. parts[0] is the
		// text before the first employee, so employee 1 is parts[1].
		String[] parts = xml.split("<zamestnanec>", -1);
		// Fails the test when the text is missing, so a fixture change cannot silently leave the
		// report unaltered.
		assertTrue(from, parts[employee].indexOf(from) >= 0);
		// from is used as a regular expression and to as a replacement string, and only the first
		// match inside that employee changes.
		parts[employee] = parts[employee].replaceFirst(from, to);
		// Rejoins the parts with the tag the split removed, giving back the full document.
		StringBuffer sb = new StringBuffer(parts[0]);
		for (int i = 1; i < parts.length; i++) {
			sb.append("<zamestnanec>").append(parts[i]);
		}
		return sb.toString();
	}

	/**
	 * The ISP report with one mistake of each kind and one warning.
	 */
	static String faultyReport() throws IOException {
		String xml = report("isp.xml");
		// Six changes yield the 7 errors and 2 warnings expected below; the duplicate and the
		// unknown element in employees 3 and 4 add codes of their own.
		xml = change(xml, 1, "<AA0013>25121</AA0013>", "<AA0013>99999</AA0013>");
		xml = change(xml, 2, "<AA0138>12000</AA0138>", "<AA0138>11000</AA0138>");
		// Removes the whole line, indentation and newline included, so it depends on the fixture's
		// exact whitespace.
		xml = change(xml, 3, "      <AA0033>CZ</AA0033>\n", "");
		xml = change(xml, 3, "<AA0211>1</AA0211>", "<AA0211>1</AA0211><AA0211>1</AA0211>");
		xml = change(xml, 4, "<AA0128>2</AA0128>", "<AA0128>x</AA0128><AA9999>1</AA9999>");
		xml = change(xml, 5, "<AA0033>CZ</AA0033>", "<AA0033>DE</AA0033>");
		return xml;
	}

	@Test
	public void correctReportOfEachRootPasses() throws IOException {
		String[] names = {"isp.xml", "isspr.xml", "ispvp.xml"};
		for (int i = 0; i < names.length; i++) {
			String in = write(names[i], report(names[i]));
			String out = LauncherTest.run(new String[] {in, "-s"});
			assertTrue(out, out.indexOf("Pocet chyb : 0\nPocet varovani: 0") > 0);
			// Cuts the four-character ".xml" and adds "_err.htm": target/reports/isp.xml gives
			// target/reports/isp_err.htm.
			String htm = in.substring(0, in.length() - 4) + "_err.htm";
			assertTrue(out, out.indexOf("Vysledky kontroly byly zapsany do souboru: " + htm) > 0);
			String html = read(htm, "UTF-8");
			assertTrue(html, html.indexOf("<title>V\u00fdsledek lok\u00e1ln\u00ed kontroly dat ISPSP</title>") > 0);
			assertTrue(html, html.indexOf("pro\u0161el lok\u00e1ln\u00ed kontrolou bez chyb.") > 0);
		}
	}

	@Test
	public void mistakesInHtml() throws IOException {
		String in = write("faulty.xml", faultyReport());
		String out = LauncherTest.run(new String[] {in, "-s"});
		assertTrue(out, out.indexOf("Pocet chyb : 7\nPocet varovani: 2") > 0);
		String html = read("target/reports/faulty_err.htm", "UTF-8");
		assertTrue(html, html.indexOf("<tr><td>EL046</td><td>-</td><td>00216208</td><td>1</td><td>AA0013</td><td>99999</td><td>-</td>"
				+ "<td>K\u00f3d zam\u011bstn\u00e1n\u00ed AA0013 nen\u00ed v \u010d\u00edseln\u00edku pro tento typ v\u00fdkazu.</td></tr>") > 0);
		assertTrue(html, html.indexOf("<td>EL051</td><td>-</td><td>00216208</td><td>2</td><td>AA0138</td><td>11000</td><td>12000</td>") > 0);
		assertTrue(html, html.indexOf("<td>ES173</td><td>256</td><td>-</td><td>-</td><td>AA0033</td>") > 0);
		assertTrue(html, html.indexOf("<td>ES174</td><td>230</td><td>-</td><td>-</td><td>AA0211</td>") > 0);
		assertTrue(html, html.indexOf("<td>ES100</td><td>264</td><td>-</td><td>-</td><td>AA0128</td><td>x</td>") > 0);
		assertTrue(html, html.indexOf("<td>ES171</td><td>264</td><td>-</td><td>-</td><td>AA9999</td><td>1</td>") > 0);
		assertTrue(html, html.indexOf("<td>WL033</td><td>-</td><td>00708909</td><td>3</td><td>AA0033</td><td>DE</td>") > 0);
		// Neither "!" nor "???" may appear anywhere in the page.
		assertFalse(html, html.indexOf("!") > 0 || html.indexOf("???") > 0);

		// the same in a named HTML file
		LauncherTest.run(new String[] {in, "target/reports/named.htm", "-s"});
		String named = read("target/reports/named.htm", "UTF-8");
		// hh:mm:ss times are removed before comparing, so two runs a second apart still match.
		assertEquals(html.replaceAll("\\d\\d:\\d\\d:\\d\\d", ""), named.replaceAll("\\d\\d:\\d\\d:\\d\\d", ""));
	}

	@Test
	public void mistakesInXmlAndCsv() throws IOException {
		String in = write("faulty.xml", faultyReport());
		LauncherTest.run(new String[] {in, "target/reports/faulty.out.xml", "-s"});
		String xml = read("target/reports/faulty.out.xml", "UTF-8");
		// The count of <error> equals the split pieces minus one: 9 here, that is, 7 errors plus 2
		// warnings.
		assertEquals(xml, 9, xml.split("<error>", -1).length - 1);
		// The XML output uses CRLF and four-space indentation, and EL051 carries -1 as its line.
		assertTrue(xml, xml.indexOf("<error>\r\n    <radek>-1</radek>\r\n    <kodChyby>EL051</kodChyby>") > 0);
		assertTrue(xml, xml.indexOf("<hodnota>11000</hodnota>\r\n    <ocekavano>12000</ocekavano>") > 0);

		LauncherTest.run(new String[] {in, "target/reports/faulty.csv", "-s"});
		// The CSV is read as windows-1250, and its rows end with CRLF.
		String csv = read("target/reports/faulty.csv", "windows-1250");
		String[] lines = csv.split("\r\n");
		// One header row plus the 9 errors and warnings.
		assertEquals(csv, 10, lines.length);
		assertEquals("K\u00f3d chyby;\u0158\u00e1dek;Zam\u011bstnavatel/za\u0159\u00edzen\u00ed;Zam\u011bstnanec;Element;Hodnota;O\u010dek\u00e1v\u00e1no;Popis", lines[0]);
		assertTrue(csv, csv.indexOf("EL051;-1;00216208;2;AA0138;11000;12000;") > 0);
		// a field holding the delimiter is quoted
		LauncherTest.run(new String[] {write("quoted.xml", change(report("isp.xml"), 1, "<AA0013>25121</AA0013>", "<AA0013>1;2</AA0013>")),
				"target/reports/quoted.csv", "-s"});
		// A value holding ';' is wrapped in double quotes.
		assertTrue(read("target/reports/quoted.csv", "windows-1250").indexOf(";AA0013;\"1;2\";") > 0);
	}

	@Test
	public void warningsLeftOutWithW() throws IOException {
		String in = write("faulty.xml", faultyReport());
		// With -w the summary lists only the errors, and no warning line comes before the results
		// message.
		String out = LauncherTest.run(new String[] {in, "target/reports/now.csv", "-w"});
		assertTrue(out, out.indexOf("Pocet chyb : 7\nVysledky") > 0);
		String csv = read("target/reports/now.csv", "windows-1250");
		// One header row and the 7 errors, with no warning rows.
		assertEquals(csv, 8, csv.split("\r\n").length);
		assertFalse(csv, csv.indexOf("WL033") >= 0);
	}

	@Test
	public void tariffOutsideRangeAndUnknownRoot() throws IOException {
		String xml = change(report("isp.xml"), 1, "<AA0128>2</AA0128>", "<AA0128>0</AA0128>");
		xml = change(xml, 1, "<AA0138>12000</AA0138>", "<AA0138>20000</AA0138>");
		LauncherTest.run(new String[] {write("range.xml", xml), "target/reports/range.csv", "-s"});
		// With AA0128 set to 0, the expected value is printed as the range <11500,12500> instead
		// of a single number.
		assertTrue(read("target/reports/range.csv", "windows-1250").indexOf("EL051;-1;00216208;1;AA0138;20000;<11500,12500>;") > 0);

		String other = write("other.xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<faktura><cislo>1</cislo></faktura>\n");
		LauncherTest.run(new String[] {other, "target/reports/other.csv", "-s"});
		assertTrue(read("target/reports/other.csv", "windows-1250").indexOf("\r\nES176;2;;;faktura;;ISP,ISSPr,ISPVP;") > 0);
	}

	@Test
	public void unclosedAttributeAndBadEntity() throws IOException {
		String xml = report("isp.xml").replaceFirst("<autor>Jan Novak</autor>", "<autor x='>Jan Novak &#;</autor>");
		String out = LauncherTest.run(new String[] {write("attr.xml", xml), "target/reports/attr.csv", "-s"});
		assertTrue(out, out.indexOf("Pocet chyb : 0\nPocet varovani: 1") > 0);
		assertTrue(read("target/reports/attr.csv", "windows-1250").indexOf("\r\nWS189;5;") > 0);
	}
}
