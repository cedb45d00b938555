/*
 * Runs Launcher.main end to end to check and sign a report, using JKS keystores that the JDK's
 * keytool generates once before the tests. run writes the report, optionally with one element
 * replaced, and feeds the given text to stdin so the password prompts can read it. It captures
 * stdout and returns what was printed. assertSigned parses the signed output and verifies its
 * enveloped XML signature with the certificate embedded in it. Every case shares target/sign/ and
 * the report text read once in makeKeystores, so each case writes its own name.xml and deletes its
 * old name_bk.xml first.
 */
package com.zallelia.isp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Signing a checked report through Launcher.main with keystores made by keytool.
 */
public class LauncherSignTest {

	/**
	 * Relative to the working directory; the keystores, keytool.log, reports and outputs all go
	 * here.
	 */
	private static final String DIR = "target/sign/";

	/** The test report; errors are put in by replacing one element. */
	private static String report;

	/**
	 * Makes the keystores: plain (changeme), typed (keystore password tajneheslo) and keypw (key
	 * password klicheslo), each with a 1024-bit DSA key.
	 */
	@BeforeClass
	public static void makeKeystores() throws Exception {
		// The folder has to exist before keytool writes a keystore and its log into it.
		new File(DIR).mkdirs();
		keystore("plain", "changeme", "changeme");
		keystore("typed", "tajneheslo", "changeme");
		keystore("keypw", "changeme", "klicheslo");
		// Read once and kept as text; run makes each altered copy from it, so tests never change
		// the shared original.
		InputStream in = LauncherSignTest.class.getResourceAsStream("/com/zallelia/isp/sign/report.xml");
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Copies byte by byte until read returns -1 and decodes only afterwards, so a multi-byte
		// UTF-8 character is never split.
		for (int b; (b = in.read()) >= 0;) buf.write(b);
		in.close();
		report = buf.toString("UTF-8");
	}

	private static void keystore(String name, String storePass, String keyPass) throws Exception {
		// Removes the keystore from an earlier run, because keytool -genkeypair refuses an alias
		// that already exists in the store.
		new File(DIR + name + ".jks").delete();
		// Uses keytool from the running JRE's java.home. Its output is merged into keytool.log,
		// and each call overwrites that log. Certificates are valid for 30 days.
		Process p = new ProcessBuilder(new String[] {System.getProperty("java.home") + "/bin/keytool",
				"-genkeypair", "-storetype", "JKS", "-keyalg", "DSA", "-keysize", "1024", "-alias", name,
				"-dname", "CN=LKP " + name, "-validity", "30", "-keystore", DIR + name + ".jks",
				"-storepass", storePass, "-keypass", keyPass}).redirectErrorStream(true)
				.redirectOutput(new File(DIR + "keytool.log")).start();
		// A non-zero exit code fails the class setup, so no test runs without its keystore.
		assertEquals(0, p.waitFor());
	}

	/**
	 * Writes the report, with the element given replaced, as DIR name.xml and runs Launcher.main
	 * with that file first, then args; stdin is what the prompts read. Returns what it printed.
	 */
	private static String run(String name, String element, String stdin, String[] args) throws Exception {
		String text = report;
		if (element != null) {
			// Takes the tag name from the element: for "<AA0226>1-3</AA0226>", substring(1, 7)
			// gives AA0226. The regex then replaces the first such element with text-only content;
			// if the tag is absent, the report is left unchanged.
			String tag = element.substring(1, element.indexOf('>'));
			text = text.replaceFirst("<" + tag + ">[^<]*</" + tag + ">", element);
		}
		FileOutputStream f = new FileOutputStream(DIR + name + ".xml");
		f.write(text.getBytes("UTF-8"));
		f.close();
		// Clears the previous output, so assertSigned and the checks that no file exists see only
		// this run's result.
		new File(DIR + name + "_bk.xml").delete();
		// The report file always comes first, ahead of the caller's arguments.
		String[] all = new String[args.length + 1];
		all[0] = DIR + name + ".xml";
		System.arraycopy(args, 0, all, 1, args.length);
		PrintStream oldOut = System.out;
		InputStream oldIn = System.in;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Auto-flush keeps every println in the buffer; the finally block restores both streams
		// even when main throws.
		System.setOut(new PrintStream(buf, true));
		// Encoded with the platform charset; an empty string gives the prompt an immediate end of
		// input.
		System.setIn(new ByteArrayInputStream(stdin.getBytes()));
		try {
			Launcher.main(all);
		} finally {
			System.setOut(oldOut);
			System.setIn(oldIn);
		}
		return buf.toString();
	}

	/**
	 * Asserts that the output names name_bk.xml and that its DSA-SHA1 signature validates with
	 * the certificate it carries, over the whole document.
	 */
	private static void assertSigned(String name, String out, String cn) throws Exception {
		// Uses > 0 rather than >= 0, so the message must follow some earlier output.
		assertTrue(out, out.indexOf("Vytvoren podepsany xml soubor: " + DIR + name + "_bk.xml") > 0);
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// getElementsByTagNameNS only finds namespaced elements in a namespace-aware parse.
		dbf.setNamespaceAware(true);
		Document doc = dbf.newDocumentBuilder().parse(new File(DIR + name + "_bk.xml"));
		Element sig = (Element) doc.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature").item(0);
		// The signature must be a direct child of the root, that is, an enveloped signature.
		assertEquals(doc.getDocumentElement(), sig.getParentNode());
		String b64 = sig.getElementsByTagNameNS(XMLSignature.XMLNS, "X509Certificate").item(0).getTextContent();
		// The MIME decoder accepts line breaks inside the base64 certificate text.
		X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(Base64.getMimeDecoder().decode(b64)));
		assertEquals("CN=LKP " + cn, cert.getSubjectX500Principal().getName());
		assertTrue(validate(sig, cert));
		assertEquals(SignatureMethod.DSA_SHA1, ((Element) sig.getElementsByTagNameNS(XMLSignature.XMLNS,
				"SignatureMethod").item(0)).getAttribute("Algorithm"));
		Element ref = (Element) sig.getElementsByTagNameNS(XMLSignature.XMLNS, "Reference").item(0);
		assertTrue(ref.hasAttribute("URI"));
		// An empty URI makes the reference cover the whole document, which the tampering check
		// below confirms.
		assertEquals("", ref.getAttribute("URI"));
		// a change anywhere in the report breaks the signature
		Element first = (Element) doc.getDocumentElement().getElementsByTagName("*").item(0);
		// Appends "0" to the text of the first element below the root, so the digest no longer
		// matches and validate must return false.
		first.setTextContent(first.getTextContent() + "0");
		assertFalse(validate(sig, cert));
	}

	private static boolean validate(Element sig, X509Certificate cert) throws Exception {
		DOMValidateContext ctx = new DOMValidateContext(cert.getPublicKey(), sig);
		// Secure validation is switched off for this context, so its extra limits on algorithms
		// and key sizes do not apply to the DSA-SHA1 signature checked here.
		ctx.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE);
		return XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(ctx).validate(ctx);
	}

	@Test
	public void signsWithDefaultPasswordsAndFirstAliasForUnknownAlias() throws Exception {
		// With the default password no prompt appears. Alias "nic" is not in the store, yet the
		// file is signed by the store's own key, CN=LKP plain.
		String out = run("report", null, "", new String[] {DIR + "out.htm", DIR + "plain.jks", "nic"});
		assertFalse(out, out.indexOf("Zadejte heslo") > 0);
		assertSigned("report", out, "plain");
	}

	@Test
	public void typedKeystorePassword() throws Exception {
		// With only the keystore given, the password prompt is printed and the stdin line opens
		// the store.
		String out = run("typed", null, "tajneheslo\n", new String[] {DIR + "out.htm", DIR + "typed.jks"});
		assertTrue(out, out.indexOf("Zadejte heslo k digitalnimu podpisu:") > 0);
		assertSigned("typed", out, "typed");
	}

	@Test
	public void typedKeyPassword() throws Exception {
		// An empty third argument. The store opens with the default password, and the typed line
		// serves as the key password.
		String out = run("keypw", null, "klicheslo\n", new String[] {DIR + "out.htm", DIR + "keypw.jks", ""});
		assertSigned("keypw", out, "keypw");
	}

	@Test
	public void wrongTypedPasswords() throws Exception {
		// For the typed store the wrong line fails to open the keystore itself.
		String out = run("wrong", null, "spatne\n", new String[] {DIR + "out.htm", DIR + "typed.jks"});
		assertTrue(out, out.indexOf("Chybne heslo nebo format souboru (ocekavan certifikat digitalniho podpisu JKS)") > 0);
		// For the keypw store the keystore opens, but the key cannot be recovered; either way no
		// signed file is written.
		out = run("wrong", null, "spatne\n", new String[] {DIR + "out.htm", DIR + "keypw.jks"});
		assertTrue(out, out.indexOf("Chybne heslo. Nelze podepsat data.") > 0);
		assertFalse(new File(DIR + "wrong_bk.xml").exists());
	}

	@Test
	public void missingOrNotKeystoreFile() throws Exception {
		String out = run("nokey", null, "", new String[] {DIR + "out.htm", DIR + "none.jks"});
		assertTrue(out, out.indexOf("Nelze otevrit soubor s digitalnim podpisem: " + DIR + "none.jks") > 0);
		// Passing the report itself as the keystore gives the same message as a wrong password,
		// because the file cannot be read as JKS.
		out = run("nokey", null, "x\n", new String[] {DIR + "out.htm", DIR + "nokey.xml"});
		assertTrue(out, out.indexOf("Chybne heslo nebo format souboru") > 0);
		assertFalse(new File(DIR + "nokey_bk.xml").exists());
	}

	@Test
	public void checkOnlyWithSOrLoneInputFile() throws Exception {
		// -s checks only; the results go to the named out.htm and no signing step is printed.
		String out = run("check", null, "", new String[] {DIR + "out.htm", DIR + "plain.jks", "-s"});
		assertTrue(out, out.indexOf("Vysledky kontroly byly zapsany do souboru: " + DIR + "out.htm") > 0);
		assertFalse(out, out.indexOf("Podepisovani dat") > 0);
		// With only the input file, Launcher checks without signing and writes name_err.htm next
		// to the input.
		out = run("check", null, "", new String[0]);
		assertTrue(out, out.indexOf("Vysledky kontroly byly zapsany do souboru: " + DIR + "check_err.htm") > 0);
		assertFalse(out, out.indexOf("Podepisovani dat") > 0);
		assertFalse(new File(DIR + "check_bk.xml").exists());
	}

	@Test
	public void reportWithErrorsIsSignedOnlyWhenForcedWithoutSyntaxErrors() throws Exception {
		String[] args = new String[] {DIR + "out.htm", DIR + "plain.jks"};
		String[] forced = new String[] {DIR + "out.htm", DIR + "plain.jks", "-f"};
		// AA0226 set to 1-3 makes the check fail, so plain arguments leave the report unsigned,
		// while -f signs it anyway.
		String out = run("el130", "<AA0226>1-3</AA0226>", "", args);
		assertTrue(out, out.indexOf("ISPSP data neprosla kontrolou a nebudou podepsana.") > 0);
		assertSigned("el130", run("el130", "<AA0226>1-3</AA0226>", "", forced), "plain");
		// This change, run as es109, is refused even with -f, and no signed file appears.
		out = run("es109", "<ICOpredkladatele>1</ICOpredkladatele>", "", forced);
		assertTrue(out, out.indexOf("ISPSP data neprosla kontrolou a nebudou podepsana.") > 0);
		assertFalse(new File(DIR + "es109_bk.xml").exists());
	}
}
