/*
 * Tests Launcher.main's console handling of help, wrong argument counts and a missing input file
 * by capturing standard output. run is package-visible, and ReportCheckTest reuses it.
 */
package com.zallelia.isp.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Start of LKP: banner, help and a missing input file.
 */
public class LauncherTest {

	/**
	 * Runs Launcher.main and returns what it printed.
	 */
	static String run(String[] args) {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Auto-flush captures every line; finally restores System.out, so later tests print
		// normally even if main throws.
		System.setOut(new PrintStream(buf, true));
		try {
			Launcher.main(args);
		} finally {
			System.setOut(old);
		}
		return buf.toString();
	}

	@Test
	public void helpFlagPrintsBannerAndHelp() {
		String out = run(new String[] {"-h"});
		assertTrue(out, out.startsWith("Lokalni kontrolni a podepisovaci program pro data aplikace ISPSP."));
		assertTrue(out, out.indexOf("Verze 1.0, kampan ISPSP 2015 1-12") > 0);
		assertTrue(out, out.indexOf("Pouziti: java -jar lkp.jar") > 0);
	}

	@Test
	public void wrongNumberOfArgumentsPrintsHelp() {
		assertTrue(run(new String[0]).indexOf("Pouziti:") > 0);
		// Both no arguments and six arguments print the usage text.
		assertTrue(run(new String[] {"a", "b", "c", "d", "e", "f"}).indexOf("Pouziti:") > 0);
	}

	@Test
	public void missingInputFile() {
		String out = run(new String[] {"target/does-not-exist.xml"});
		assertTrue(out, out.indexOf("Vstupni soubor target/does-not-exist.xml neexistuje.") > 0);
		// A missing input file is reported by name and does not fall back to the usage text.
		assertFalse(out, out.indexOf("Pouziti:") > 0);
	}
}
