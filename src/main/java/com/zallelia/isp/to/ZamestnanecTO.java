/*
 * Holds an employee record whose values arrive as strings. Each setter converts its argument with
 * ISPTypeConverter, stores it either in the inherited base fields through the super setter or in a
 * field of this class, and then hands it to an ISPValidatorTools check. In most setters the store
 * comes first and the check reads the value back through the getter, so the field is already
 * assigned by the time any validator runs. Three setters, for AA0125, AA0137 and AA0211, check the
 * raw string before converting and storing it. The fields declared here carry no checks, and no
 * shown code keeps the employer reference in step with the employer's own list of employees.
 */
package com.zallelia.isp.to;

import com.zallelia.isp.util.ISPTypeConverter;
import com.zallelia.isp.validator.ISPValidatorTools;

public class ZamestnanecTO extends AZamestnanecBaseTO {

	/**
	 * Set only through setZamestnavatel, which does not add this object to the employer's
	 * zamestnanci list, so callers that need the link in both directions must set each side
	 * themselves.
	 */
	private ZamestnavatelTO zamestnavatel;

	/**
	 * These fields live in this class rather than the base class. Their setters convert the text
	 * without any range or format check, and each field stays null until its setter is called.
	 */
	private Short AA1586;
	private Integer AA0603;
	private Integer AA0749;
	private Integer AA1592;
	private Integer AA1593;
	private Integer AA1595;
	private Integer AA1596;
	private Integer AA1597;
	private Integer AA1598;
	private Integer AA1708;
	private Integer AA1709;
	private Double AA0744;
	private Double AA0745;
	private String AA0568;



	public void setAA0013(String aa0013) {
		super.setAA0013(aa0013);
		// The check is given the raw argument rather than the stored value, with 5 as its limit.
		// Because the base setter has already run, the field holds the string whatever the check
		// decides.
		ISPValidatorTools.validateNumberString(aa0013, 5);
	}

	public void setAA0033(String aa0033) {
		super.setAA0033(aa0033);
		// The same bound, 2, is passed as both the lower and the upper length, so the accepted
		// length is a single value rather than a range.
		ISPValidatorTools.validateStringLength(getAA0033(), 2, 2);
	}

	public void setAA0091(String aa0091) {
		super.setAA0091(aa0091);
		ISPValidatorTools.validateNumberString(getAA0091(), 4);
	}

	public void setAA0125(String aa0125) {
		// Unlike most neighbouring setters, this one validates the string before toInt runs, so
		// nothing is stored ahead of the check.
		ISPValidatorTools.validateES132(aa0125);
		super.setAA0125(ISPTypeConverter.toInt(aa0125));
	}

	public void setAA0126(String aa0126) {
		super.setAA0126(aa0126);
		ISPValidatorTools.validateStringLength(getAA0126(), 1, 10);
	}

	public void setAA0127(String aa0127) {
		// The text is narrowed to a short and stored, and the check then widens it to long and
		// compares it with 0 and 99. For example, "42" is inside the bounds and "150" is outside
		// them.
		super.setAA0127(ISPTypeConverter.toShort(aa0127));
		ISPValidatorTools.validateLongLength(getAA0127(), 0L, 99L);
	}

	public void setAA0128(String aa0128) {
		super.setAA0128(ISPTypeConverter.toShort(aa0128));
		ISPValidatorTools.validateLongLength(getAA0128(), 0L, 99L);
	}

	public void setAA0129(String aa0129) {
		super.setAA0129(ISPTypeConverter.toShort(aa0129));
		// Same pattern as its neighbours, but the upper bound is 9, so only a single digit fits.
		ISPValidatorTools.validateLongLength(getAA0129(), 0L, 9L);
	}

	public void setAA0130(String aa0130) {
		super.setAA0130(ISPTypeConverter.toShort(aa0130));
		ISPValidatorTools.validateLongLength(getAA0130(), 0L, 99L);
	}

	public void setAA0131(String aa0131) {
		super.setAA0131(ISPTypeConverter.toDouble(aa0131));
		// The range check sees the converted double, so "12.5" is compared as 12.5 against 0 and
		// 99.99.
		ISPValidatorTools.validateDoubleLength(getAA0131(), 0, 99.99);
		// The fraction check gets the raw string rather than the double, so digits are counted on
		// the text as typed. For example, "12.345" carries three fraction digits against a limit
		// of 2.
		ISPValidatorTools.validateDoubleFractLength(aa0131, 2);
	}

	public void setAA0132(String aa0132) {
		super.setAA0132(ISPTypeConverter.toDouble(aa0132));
		ISPValidatorTools.validateDoubleLength(getAA0132(), 0, 9999.99);
		ISPValidatorTools.validateDoubleFractLength(aa0132, 2);
	}

	public void setAA0133(String aa0133) {
		super.setAA0133(ISPTypeConverter.toDouble(aa0133));
		ISPValidatorTools.validateDoubleLength(getAA0133(), 0, 9999.99);
		ISPValidatorTools.validateDoubleFractLength(aa0133, 2);
	}

	public void setAA0134(String aa0134) {
		super.setAA0134(ISPTypeConverter.toDouble(aa0134));
		ISPValidatorTools.validateDoubleLength(getAA0134(), 0, 9999.99);
		ISPValidatorTools.validateDoubleFractLength(aa0134, 2);
	}

	public void setAA0135(String aa0135) {
		super.setAA0135(ISPTypeConverter.toDouble(aa0135));
		ISPValidatorTools.validateDoubleLength(getAA0135(), 0, 9999.99);
		ISPValidatorTools.validateDoubleFractLength(aa0135, 2);
	}

	public void setAA0136(String aa0136) {
		super.setAA0136(ISPTypeConverter.toDouble(aa0136));
		// The bounds are 0 and 1, and up to four fraction digits are allowed on the raw text, so
		// "0.1250" meets both limits.
		ISPValidatorTools.validateDoubleLength(getAA0136(), 0, 1);
		ISPValidatorTools.validateDoubleFractLength(aa0136, 4);
	}

	public void setAA0137(String aa0137) {
		// As in setAA0125, the string is checked first and only afterwards converted to a short
		// and stored.
		ISPValidatorTools.validateES137(aa0137);
		super.setAA0137(ISPTypeConverter.toShort(aa0137));
	}

	public void setAA0138(String aa0138) {
		super.setAA0138(ISPTypeConverter.toLong(aa0138));
		// Eight-digit ceiling: 99999999 is the largest value inside the bounds, and 100000000
		// falls outside.
		ISPValidatorTools.validateLongLength(getAA0138(), 0, 99999999);
	}

	public void setAA0139(String aa0139) {
		super.setAA0139(ISPTypeConverter.toLong(aa0139));
		ISPValidatorTools.validateLongLength(getAA0139(), 0, 99999999);
	}

	public void setAA0140(String aa0140) {
		super.setAA0140(ISPTypeConverter.toLong(aa0140));
		ISPValidatorTools.validateLongLength(getAA0140(), 0, 99999999);
	}

	public void setAA0141(String aa0141) {
		super.setAA0141(ISPTypeConverter.toLong(aa0141));
		ISPValidatorTools.validateLongLength(getAA0141(), 0, 99999999);
	}

	public void setAA0142(String aa0142) {
		super.setAA0142(ISPTypeConverter.toLong(aa0142));
		ISPValidatorTools.validateLongLength(getAA0142(), 0, 99999999);
	}

	public void setAA0143(String aa0143) {
		super.setAA0143(ISPTypeConverter.toLong(aa0143));
		ISPValidatorTools.validateLongLength(getAA0143(), 0, 99999999);
	}

	public void setAA0144(String aa0144) {
		super.setAA0144(ISPTypeConverter.toLong(aa0144));
		// The signed bound of twelve nines admits up to twelve digits of either sign. That needs a
		// long, since an int tops out at ten digits.
		ISPValidatorTools.validateLongLength(getAA0144(), -999999999999L, 999999999999L);
	}

	public void setAA0145(String aa0145) {
		super.setAA0145(ISPTypeConverter.toLong(aa0145));
		ISPValidatorTools.validateLongLength(getAA0145(), -999999999999L, 999999999999L);
	}

	public void setAA0146(String aa0146) {
		super.setAA0146(ISPTypeConverter.toLong(aa0146));
		ISPValidatorTools.validateLongLength(getAA0146(), -999999999999L, 999999999999L);
	}

	public void setAA0147(String aa0147) {
		super.setAA0147(ISPTypeConverter.toLong(aa0147));
		ISPValidatorTools.validateLongLength(getAA0147(), -999999999999L, 999999999999L);
	}

	public void setAA0148(String aa0148) {
		super.setAA0148(ISPTypeConverter.toLong(aa0148));
		ISPValidatorTools.validateLongLength(getAA0148(), -999999999999L, 999999999999L);
	}

	public void setAA0150(String aa0150) {
		super.setAA0150(ISPTypeConverter.toLong(aa0150));
		ISPValidatorTools.validateLongLength(getAA0150(), -999999999999L, 999999999999L);
	}

	public void setAA0151(String aa0151) {
		super.setAA0151(ISPTypeConverter.toLong(aa0151));
		ISPValidatorTools.validateLongLength(getAA0151(), -999999999999L, 999999999999L);
	}

	public void setAA0152(String aa0152) {
		super.setAA0152(ISPTypeConverter.toLong(aa0152));
		ISPValidatorTools.validateLongLength(getAA0152(), -999999999999L, 999999999999L);
	}

	public void setAA0153(String aa0153) {
		super.setAA0153(ISPTypeConverter.toLong(aa0153));
		ISPValidatorTools.validateLongLength(getAA0153(), -999999999999L, 999999999999L);
	}

	public void setAA0154(String aa0154) {
		super.setAA0154(ISPTypeConverter.toLong(aa0154));
		ISPValidatorTools.validateLongLength(getAA0154(), -999999999999L, 999999999999L);
	}

	public void setAA0155(String aa0155) {
		super.setAA0155(ISPTypeConverter.toLong(aa0155));
		ISPValidatorTools.validateLongLength(getAA0155(), -999999999999L, 999999999999L);
	}

	public void setAA0156(String aa0156) {
		super.setAA0156(ISPTypeConverter.toLong(aa0156));
		ISPValidatorTools.validateLongLength(getAA0156(), -999999999999L, 999999999999L);
	}

	public void setAA0157(String aa0157) {
		super.setAA0157(ISPTypeConverter.toLong(aa0157));
		ISPValidatorTools.validateLongLength(getAA0157(), -999999999999L, 999999999999L);
	}

	public void setAA0158(String aa0158) {
		super.setAA0158(ISPTypeConverter.toLong(aa0158));
		ISPValidatorTools.validateLongLength(getAA0158(), -999999999999L, 999999999999L);
	}

	public void setAA0159(String aa0159) {
		super.setAA0159(ISPTypeConverter.toLong(aa0159));
		ISPValidatorTools.validateLongLength(getAA0159(), -999999999999L, 999999999999L);
	}

	public void setAA0160(String aa0160) {
		super.setAA0160(ISPTypeConverter.toLong(aa0160));
		ISPValidatorTools.validateLongLength(getAA0160(), -999999999999L, 999999999999L);
	}

	public void setAA0161(String aa0161) {
		super.setAA0161(ISPTypeConverter.toLong(aa0161));
		ISPValidatorTools.validateLongLength(getAA0161(), -999999999999L, 999999999999L);
	}

	public void setAA0162(String aa0162) {
		super.setAA0162(ISPTypeConverter.toLong(aa0162));
		ISPValidatorTools.validateLongLength(getAA0162(), -999999999999L, 999999999999L);
	}

	public void setAA0163(String aa0163) {
		super.setAA0163(ISPTypeConverter.toLong(aa0163));
		ISPValidatorTools.validateLongLength(getAA0163(), -999999999999L, 999999999999L);
	}

	public void setAA0165(String aa0165) {
		super.setAA0165(ISPTypeConverter.toDouble(aa0165));
		// The double is checked against 0 to 999999.99, and the raw text is limited to 2 fraction
		// digits.
		ISPValidatorTools.validateDoubleLength(getAA0165(), 0, 999999.99);
		ISPValidatorTools.validateDoubleFractLength(aa0165, 2);
	}

	public void setAA0166(String aa0166) {
		super.setAA0166(ISPTypeConverter.toLong(aa0166));
		// Same twelve-digit ceiling as the signed fields, but with a floor of 0, so negative
		// values are outside.
		ISPValidatorTools.validateLongLength(getAA0166(), 0, 999999999999L);
	}

	public void setAA0167(String aa0167) {
		super.setAA0167(ISPTypeConverter.toLong(aa0167));
		ISPValidatorTools.validateLongLength(getAA0167(), -999999999999L, 999999999999L);
	}

	public void setAA0168(String aa0168) {
		super.setAA0168(ISPTypeConverter.toLong(aa0168));
		ISPValidatorTools.validateLongLength(getAA0168(), -999999999999L, 999999999999L);
	}

	public void setAA0210(String aa0210) {
		super.setAA0210(ISPTypeConverter.toShort(aa0210));
		// Stored as a short. The bound of 999 stays well under Short.MAX_VALUE (32767), so every
		// value inside the bounds fits the type.
		ISPValidatorTools.validateLongLength(getAA0210(), 0, 999L);
	}

	public void setAA0211(String aa0211) {
		// Checked before conversion, as in setAA0125 and setAA0137.
		ISPValidatorTools.validateES131(aa0211);
		super.setAA0211(ISPTypeConverter.toShort(aa0211));
	}

	public void setAA0216(String aa0216) {
		super.setAA0216(ISPTypeConverter.toDouble(aa0216));
		ISPValidatorTools.validateDoubleLength(getAA0216(), 0, 99.99);
		ISPValidatorTools.validateDoubleFractLength(aa0216, 2);
	}

	public void setAA0218(String aa0218) {
		super.setAA0218(ISPTypeConverter.toShort(aa0218));
		ISPValidatorTools.validateLongLength(getAA0218(), 0L, 999L);
	}

	public void setAA0219(String aa0219) {
		super.setAA0219(ISPTypeConverter.toShort(aa0219));
		ISPValidatorTools.validateLongLength(getAA0219(), 0L, 999L);
	}

	public void setAA0223(String aa0223) {
		super.setAA0223(ISPTypeConverter.toChar(aa0223));
		// The check receives the converted char value through the getter, not the raw string
		// passed in.
		ISPValidatorTools.validateES129(getAA0223());
	}

	public void setAA0225(String aa0225) {
		super.setAA0225(ISPTypeConverter.toDouble(aa0225));
		ISPValidatorTools.validateDoubleLength(getAA0225(), 0, 99.99);
		ISPValidatorTools.validateDoubleFractLength(aa0225, 2);
	}

	public void setAA0231(String aa0231) {
		super.setAA0231(ISPTypeConverter.toInt(aa0231));
		// Only four-digit values lie between 1000 and 9999; "999" and "10000" both fall outside.
		ISPValidatorTools.validateLongLength(getAA0231(), 1000L, 9999L);
	}

	public void setAA0237(String aa0237) {
		super.setAA0237(ISPTypeConverter.toLong(aa0237));
		// The setters for AA0237 to AA0240 and AA0710 to AA0715 repeat the signed twelve-digit
		// pattern first used for AA0144.
		ISPValidatorTools.validateLongLength(getAA0237(), -999999999999L, 999999999999L);
	}

	public void setAA0238(String aa0238) {
		super.setAA0238(ISPTypeConverter.toLong(aa0238));
		ISPValidatorTools.validateLongLength(getAA0238(), -999999999999L, 999999999999L);
	}

	public void setAA0239(String aa0239) {
		super.setAA0239(ISPTypeConverter.toLong(aa0239));
		ISPValidatorTools.validateLongLength(getAA0239(), -999999999999L, 999999999999L);
	}

	public void setAA0240(String aa0240) {
		super.setAA0240(ISPTypeConverter.toLong(aa0240));
		ISPValidatorTools.validateLongLength(getAA0240(), -999999999999L, 999999999999L);
	}

	public void setAA0710(String aa0710) {
		super.setAA0710(ISPTypeConverter.toLong(aa0710));
		ISPValidatorTools.validateLongLength(getAA0710(), -999999999999L, 999999999999L);
	}

	public void setAA0711(String aa0711) {
		super.setAA0711(ISPTypeConverter.toLong(aa0711));
		ISPValidatorTools.validateLongLength(getAA0711(), -999999999999L, 999999999999L);
	}

	public void setAA0712(String aa0712) {
		super.setAA0712(ISPTypeConverter.toLong(aa0712));
		ISPValidatorTools.validateLongLength(getAA0712(), -999999999999L, 999999999999L);
	}

	public void setAA0713(String aa0713) {
		super.setAA0713(ISPTypeConverter.toLong(aa0713));
		ISPValidatorTools.validateLongLength(getAA0713(), -999999999999L, 999999999999L);
	}

	public void setAA0714(String aa0714) {
		super.setAA0714(ISPTypeConverter.toLong(aa0714));
		ISPValidatorTools.validateLongLength(getAA0714(), -999999999999L, 999999999999L);
	}

	public void setAA0715(String aa0715) {
		super.setAA0715(ISPTypeConverter.toLong(aa0715));
		ISPValidatorTools.validateLongLength(getAA0715(), -999999999999L, 999999999999L);
	}


	public void setAA0690(String aa0690)  
	{
		super.setAA0690(aa0690);
		// The value is stored unchanged as a string and then checked by validateNUTS through the
		// getter. ZamestnavatelTO.setAA0179 applies the same check.
		ISPValidatorTools.validateNUTS(getAA0690()); 
	}

	public Short getAA1586() {
		return AA1586;
	}

	public void setAA1586(String aa1586) {
		// Unlike the inherited fields, this one gets no range check: the converted short is boxed
		// and stored as is.
		this.AA1586 = new Short(ISPTypeConverter.toShort(aa1586));
	}

	public Integer getAA0603() {
		return AA0603;
	}

	public void setAA0603(String aa0603) {
		// The Integer counterpart of setAA1586: converted, boxed and stored with no check. The
		// setters for AA0749, AA1592 to AA1598, AA1708 and AA1709 below follow the same form.
		this.AA0603 = new Integer(ISPTypeConverter.toInt(aa0603));
	}

	public Integer getAA0749() {
		return AA0749;
	}

	public void setAA0749(String aa0749) {
		this.AA0749 = new Integer(ISPTypeConverter.toInt(aa0749));
	}

	public Integer getAA1592() {
		return AA1592;
	}

	public void setAA1592(String aa1592) {
		this.AA1592 = new Integer(ISPTypeConverter.toInt(aa1592));
	}

	public Integer getAA1593() {
		return AA1593;
	}

	public void setAA1593(String aa1593) {
		this.AA1593 = new Integer(ISPTypeConverter.toInt(aa1593));
	}

	public Integer getAA1595() {
		return AA1595;
	}

	public void setAA1595(String aa1595) {
		this.AA1595 = new Integer(ISPTypeConverter.toInt(aa1595));
	}

	public Integer getAA1596() {
		return AA1596;
	}

	public void setAA1596(String aa1596) {
		this.AA1596 = new Integer(ISPTypeConverter.toInt(aa1596));
	}

	public Integer getAA1597() {
		return AA1597;
	}

	public void setAA1597(String aa1597) {
		this.AA1597 = new Integer(ISPTypeConverter.toInt(aa1597));
	}

	public Integer getAA1598() {
		return AA1598;
	}

	public void setAA1598(String aa1598) {
		this.AA1598 = new Integer(ISPTypeConverter.toInt(aa1598));
	}

	public Integer getAA1708() {
		return AA1708;
	}

	public void setAA1708(String aa1708) {
		this.AA1708 = new Integer(ISPTypeConverter.toInt(aa1708));
	}

	public Integer getAA1709() {
		return AA1709;
	}

	public void setAA1709(String aa1709) {
		this.AA1709 = new Integer(ISPTypeConverter.toInt(aa1709));
	}

	public Double getAA0744() {
		return AA0744;
	}

	public void setAA0744(String aa0744) {
		// The Double fields here get neither a range check nor a fraction-digit check, unlike
		// setAA0131 and its kin.
		this.AA0744 = new Double(ISPTypeConverter.toDouble(aa0744));
	}

	public Double getAA0745() {
		return AA0745;
	}

	public void setAA0745(String aa0745) {
		this.AA0745 = new Double(ISPTypeConverter.toDouble(aa0745));
	}

	public String getAA0568() {
		return AA0568;
	}

	/**
	 * An empty value counts as not given and is stored as null.
	 */
	public void setAA0568(String aa0568) {
		this.AA0568 = aa0568 == null || aa0568.length() == 0 ? null : aa0568;
	}

	public ZamestnavatelTO getZamestnavatel() {
		return zamestnavatel;
	}

	public void setZamestnavatel(ZamestnavatelTO zamestnavatel) {
		this.zamestnavatel = zamestnavatel;
	}

}
