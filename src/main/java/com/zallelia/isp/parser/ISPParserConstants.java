package com.zallelia.isp.parser;

/**
 * Stores constants for ISP parsers.
 */
public class ISPParserConstants {
	
	/*  Used when parser meets opening tag of an element.
	 * Name of an element of XML document which contains whole document node.  
	 */
	public static final String ISP_OPENING_TAG = "ISP";
	/*  Used when parser meets opening tag of an element.
	 * Name of an element of XML document with a simple ISSPr. */
	public static final String ISSPR_OPENING_TAG = "ISSPr";
	/*  Used when parser meets opening tag of an element.
	 * Name of an element of XML document with a simple ISPVP. */
	public static final String ISPVP_OPENING_TAG = "ISPVP";
	/* Reference to namespace for elements of digital signature. (from ds:Signature) */
	public static final String DS_NAMESPACE = "ds:";
	
	// posible values for modes
	/** Constant for mode, that document being parsed is ISP. */
	public static final int MODE_ISP = 1;
	/** Constant for mode, that document being parsed is ISSPr. */
	public static final int MODE_ISSPR = 2;
	/** Constant for mode, that document being parsed is ISPVP. */
	public static final int MODE_ISPVP = 3;

	/* ENTRY NAMES */
	// elements to skip (do not use "set")
	public static final String ZAMESTNAVATEL = "zamestnavatel";
	/**
	 * Both names are matched at opening and closing tags. At opening they create a ZamestnavatelTO
	 * or ZamestnanecTO rather than setting a property. At closing they trigger the check that all
	 * expected child elements were present.
	 */
	public static final String ZAMESTNANEC = "zamestnanec";

	
	/**
	 * Don't allow creating this class.
	 */
	private ISPParserConstants() {
		// do nothing here..
	}
}
