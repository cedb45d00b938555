/*
 * Holds one record's values as a mutable, serializable bean of sixty-five private fields, each
 * read and written only through its own getter and setter, with no logic that ties one field to
 * another. Values come in through setters or through one of two long positional constructors that
 * copy their arguments straight into fields. Neither constructor assigns id, so id stays 0 until
 * setId is called. The no-argument constructor leaves every numeric field at 0 or 0.0 and every
 * reference field null, so an instance can be created empty and then filled by setters in any
 * order. Since equals and hashCode are not overridden, two instances compare by identity even when
 * every field matches.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape: its name,
 * interfaces, fields, constructors and non-private methods. Adding, removing or retyping a field,
 * or changing a constructor or method signature, changes that value, and instances serialized
 * before the change then fail to deserialize with InvalidClassException.
 */
public class ZamestnanecPOJO implements Serializable {

	/**
	 * The String fields and AA0223 start as null. The first constructor fills all of them, while
	 * the second fills only AA0126, so callers of these getters cannot assume a non-null result.
	 */
	private String AA0690;
	private String AA0013;
	
	/**
	 * Primitive fields cannot hold null, so a stored 0 or 0.0 looks exactly like a value that was
	 * never set; this class offers no way to tell the two apart.
	 */
	private long AA0239;
	private long AA0238;
	private long AA0237;
	private long AA0139;
	private long AA0138;
		
	/**
	 * Fields typed short accept only -32768 to 32767. A caller passing an int must cast, and the
	 * cast wraps silently: for example, (short) 40000 stores -25536.
	 */
	private short AA0137;
	
	private int AA0231;
	
	/**
	 * Assigned only by setId and read by getId and toString; both argument constructors skip it.
	 */
	private long id;
		
	/**
	 * These are binary floating-point values, so a figure such as 0.1 is held only approximately,
	 * and sums built from these fields can drift in their last digits.
	 */
	private double AA0136;
	private double AA0135;
	private double AA0134;
	private double AA0133;
	private double AA0132;
	
	private double AA0131;
	private short AA0130;
	private String AA0033;
	private String AA0091;
	private double AA0225;
	private long AA0715;
	private long AA0714;
	private short AA0129;
	/**
	 * A boxed Character rather than a char, so unlike the other non-String fields it can be null;
	 * unboxing a null from getAA0223 into a char throws NullPointerException.
	 */
	private Character AA0223;
	
	private long AA0713;
	private short AA0128;
	private long AA0712;
	private short AA0127;
	private String AA0126;

	private long AA0711;
	private int AA0125;
	private long AA0710;
	private short AA0219;
	private short AA0218;
	private double AA0216;
	private short AA0211;
	private short AA0210;
	private long AA0168;
	private long AA0167;
	private long AA0166;
	private double AA0165;
	
	private long AA0163;
	private long AA0162;
	private long AA0161;
	private long AA0160;
	private long AA0159;
	private long AA0158;
	private long AA0157;
	private long AA0156;
	private long AA0155;
	private long AA0154;
	private long AA0153;
	private long AA0152;
	private long AA0151;
	private long AA0150;
	private long AA0148;
	private long AA0147;
	private long AA0146;
	private long AA0240;
	private long AA0145;
	private long AA0144;
	private long AA0143;
	private long AA0142;
	private long AA0141;
	private long AA0140;

	// #######################################################################
	// Constructor with all fields except id, and default constructor
	public ZamestnanecPOJO(String AA0690, String AA0013, long AA0239, long AA0238, long AA0237, long AA0139, long AA0138, short AA0137, int AA0231,
			double AA0136, double AA0135, double AA0134, double AA0133, double AA0132, double AA0131, short AA0130, String AA0033, String AA0091,
			double AA0225, long AA0715, long AA0714, short AA0129, Character AA0223, long AA0713, short AA0128, long AA0712, short AA0127, String AA0126,
			long AA0711, int AA0125, long AA0710, short AA0219, short AA0218, double AA0216, short AA0211, short AA0210, long AA0168, long AA0167, long AA0166,
			double AA0165, long AA0163, long AA0162, long AA0161, long AA0160, long AA0159, long AA0158, long AA0157, long AA0156, long AA0155,
			long AA0154, long AA0153, long AA0152, long AA0151, long AA0150, long AA0148, long AA0147, long AA0146, long AA0240, long AA0145,
			long AA0144, long AA0143, long AA0142, long AA0141, long AA0140) {
		// This only runs Object's constructor, which the compiler would insert anyway; the second
		// constructor leaves it out and behaves the same.
		super();
		// Arguments are assigned in field declaration order, skipping id. With so many
		// neighbouring long and double parameters, swapping two arguments at a call site still
		// compiles and silently stores each value in the wrong field.
		this.AA0690 = AA0690;
		this.AA0013 = AA0013;
		this.AA0239 = AA0239;
		this.AA0238 = AA0238;
		this.AA0237 = AA0237;
		this.AA0139 = AA0139;
		this.AA0138 = AA0138;
		this.AA0137 = AA0137;
		this.AA0231 = AA0231;
		this.AA0136 = AA0136;
		this.AA0135 = AA0135;
		this.AA0134 = AA0134;
		this.AA0133 = AA0133;
		this.AA0132 = AA0132;
		this.AA0131 = AA0131;
		this.AA0130 = AA0130;
		this.AA0033 = AA0033;
		this.AA0091 = AA0091;
		this.AA0225 = AA0225;
		this.AA0715 = AA0715;
		this.AA0714 = AA0714;
		this.AA0129 = AA0129;
		// Stores the Character reference as given, so passing null leaves the field null.
		this.AA0223 = AA0223;
		this.AA0713 = AA0713;
		this.AA0128 = AA0128;
		this.AA0712 = AA0712;
		this.AA0127 = AA0127;
		this.AA0126 = AA0126;
		this.AA0711 = AA0711;
		this.AA0125 = AA0125;
		this.AA0710 = AA0710;
		this.AA0219 = AA0219;
		this.AA0218 = AA0218;
		this.AA0216 = AA0216;
		this.AA0211 = AA0211;
		this.AA0210 = AA0210;
		this.AA0168 = AA0168;
		this.AA0167 = AA0167;
		this.AA0166 = AA0166;
		this.AA0165 = AA0165;
		this.AA0163 = AA0163;
		this.AA0162 = AA0162;
		this.AA0161 = AA0161;
		this.AA0160 = AA0160;
		this.AA0159 = AA0159;
		this.AA0158 = AA0158;
		this.AA0157 = AA0157;
		this.AA0156 = AA0156;
		this.AA0155 = AA0155;
		this.AA0154 = AA0154;
		this.AA0153 = AA0153;
		this.AA0152 = AA0152;
		this.AA0151 = AA0151;
		this.AA0150 = AA0150;
		this.AA0148 = AA0148;
		this.AA0147 = AA0147;
		this.AA0146 = AA0146;
		this.AA0240 = AA0240;
		this.AA0145 = AA0145;
		this.AA0144 = AA0144;
		this.AA0143 = AA0143;
		this.AA0142 = AA0142;
		this.AA0141 = AA0141;
		this.AA0140 = AA0140;
	}

	// #######################################################################
	
public ZamestnanecPOJO() {
		
	}

	// #######################################################################
	// Constructor without AA0690, AA0013, AA0033, AA0091 and AA0223

	public ZamestnanecPOJO(long AA0239, long AA0238, long AA0237, long AA0139, long AA0138, short AA0137, int AA0231,
			double AA0136, double AA0135, double AA0134, double AA0133, double AA0132, double AA0131, short AA0130, double AA0225, long AA0715,
			long AA0714, short AA0129, long AA0713, short AA0128, long AA0712, short AA0127, String AA0126, long AA0711, int AA0125, 
			long AA0710, short AA0219, short AA0218, double AA0216, short AA0211, short AA0210, long AA0168, long AA0167, long AA0166,
			double AA0165, long AA0163, long AA0162, long AA0161, long AA0160, long AA0159, long AA0158, long AA0157, long AA0156, long AA0155,
			long AA0154, long AA0153, long AA0152, long AA0151, long AA0150, long AA0148, long AA0147, long AA0146, long AA0240, long AA0145,
			long AA0144, long AA0143, long AA0142, long AA0141, long AA0140) {
		
		// After this body runs, the five fields this constructor does not take stay null and id
		// stays 0; callers who need them must use the setters. This overload has 59 parameters
		// against the first one's 64, so overload resolution separates the two by arity alone.
		this.AA0239 = AA0239;
		this.AA0238 = AA0238;
		this.AA0237 = AA0237;
		this.AA0139 = AA0139;
		this.AA0138 = AA0138;
		
		this.AA0137 = AA0137;
		this.AA0231 = AA0231;
		this.AA0136 = AA0136;
		this.AA0135 = AA0135;
		this.AA0134 = AA0134;
		this.AA0133 = AA0133;
		this.AA0132 = AA0132;
		this.AA0131 = AA0131;
		this.AA0130 = AA0130;
		this.AA0225 = AA0225;
		this.AA0715 = AA0715;
		this.AA0714 = AA0714;
		this.AA0129 = AA0129;
		this.AA0713 = AA0713;
		this.AA0128 = AA0128;
		this.AA0712 = AA0712;
		this.AA0127 = AA0127;
		// AA0126 is the only String field this constructor fills.
		this.AA0126 = AA0126;
		this.AA0711 = AA0711;
		this.AA0125 = AA0125;
		this.AA0710 = AA0710;
		this.AA0219 = AA0219;
		this.AA0218 = AA0218;
		this.AA0216 = AA0216;
		this.AA0211 = AA0211;
		this.AA0210 = AA0210;
		this.AA0168 = AA0168;
		this.AA0167 = AA0167;
		this.AA0166 = AA0166;
		this.AA0165 = AA0165;
		this.AA0163 = AA0163;
		this.AA0162 = AA0162;
		this.AA0161 = AA0161;
		this.AA0160 = AA0160;
		this.AA0159 = AA0159;
		this.AA0158 = AA0158;
		this.AA0157 = AA0157;
		this.AA0156 = AA0156;
		this.AA0155 = AA0155;
		this.AA0154 = AA0154;
		this.AA0153 = AA0153;
		this.AA0152 = AA0152;
		this.AA0151 = AA0151;
		this.AA0150 = AA0150;
		this.AA0148 = AA0148;
		this.AA0147 = AA0147;
		this.AA0146 = AA0146;
		this.AA0240 = AA0240;
		this.AA0145 = AA0145;
		this.AA0144 = AA0144;
		this.AA0143 = AA0143;
		this.AA0142 = AA0142;
		this.AA0141 = AA0141;
		this.AA0140 = AA0140;
	}

	// #######################################################################

	public long getId() {
		// Returns 0 for any instance whose setId was never called, because no constructor assigns
		// id.
		return id;
	}

	public void setId(long id) {
		// The value is not checked, so negative, zero or duplicate ids across instances are all
		// accepted as given.
		this.id = id;
	}

	public String getAA0690() {
		// Null for an instance built by the no-argument or the second constructor, unless
		// setAA0690 ran afterwards.
		return AA0690;
	}

	public void setAA0690(String AA0690) {
		// Stores the reference as given, with no null check, trimming or length check; every
		// String setter here behaves the same way.
		this.AA0690 = AA0690;
	}

	public String getAA0013() {
		return AA0013;
	}

	public void setAA0013(String AA0013) {
		this.AA0013 = AA0013;
	}

	public long getAA0239() {
		return AA0239;
	}

	public void setAA0239(long AA0239) {
		this.AA0239 = AA0239;
	}

	public long getAA0238() {
		return AA0238;
	}

	public void setAA0238(long AA0238) {
		this.AA0238 = AA0238;
	}

	public long getAA0237() {
		return AA0237;
	}

	public void setAA0237(long AA0237) {
		this.AA0237 = AA0237;
	}

	public long getAA0139() {
		return AA0139;
	}

	public void setAA0139(long AA0139) {
		this.AA0139 = AA0139;
	}

	public long getAA0138() {
		return AA0138;
	}
	
	public void setAA0138(long AA0138) {
		this.AA0138 = AA0138;
	}
	
	public short getAA0137() {
		return AA0137;
	}

	public void setAA0137(short AA0137) {
		this.AA0137 = AA0137;
	}

	public int getAA0231() {
		// AA0231 sits between AA0138 and AA0136 in declaration order, and that same position holds
		// in both constructors' parameter lists, so positional callers must pass it there.
		return AA0231;
	}

	public void setAA0231(int AA0231) {
		this.AA0231 = AA0231;
	}

	public double getAA0136() {
		return AA0136;
	}

	public void setAA0136(double AA0136) {
		this.AA0136 = AA0136;
	}

	public double getAA0135() {
		return AA0135;
	}

	public void setAA0135(double AA0135) {
		this.AA0135 = AA0135;
	}

	public double getAA0134() {
		return AA0134;
	}

	public void setAA0134(double AA0134) {
		this.AA0134 = AA0134;
	}

	public double getAA0133() {
		return AA0133;
	}

	public void setAA0133(double AA0133) {
		this.AA0133 = AA0133;
	}

	public double getAA0132() {
		return AA0132;
	}

	public void setAA0132(double AA0132) {
		this.AA0132 = AA0132;
	}

	public double getAA0131() {
		return AA0131;
	}
	
	public void setAA0131(double AA0131) {
		this.AA0131 = AA0131;
	}
	
	public short getAA0130() {
		return AA0130;
	}

	public void setAA0130(short AA0130) {
		this.AA0130 = AA0130;
	}

	public String getAA0033() {
		return AA0033;
	}

	public void setAA0033(String AA0033) {
		this.AA0033 = AA0033;
	}

	public String getAA0091() {
		return AA0091;
	}

	public void setAA0091(String AA0091) {
		this.AA0091 = AA0091;
	}

	
	public double getAA0225() {
		return AA0225;
	}
	
	public void setAA0225(double AA0225) {
		this.AA0225 = AA0225;
	}
	
	public long getAA0715() {
		return AA0715;
	}

	public void setAA0715(long AA0715) {
		this.AA0715 = AA0715;
	}

	public long getAA0714() {
		return AA0714;
	}

	public void setAA0714(long AA0714) {
		this.AA0714 = AA0714;
	}

	public short getAA0129() {
		return AA0129;
	}

	public void setAA0129(short AA0129) {
		this.AA0129 = AA0129;
	}

	public Character getAA0223() {
		// May return null: from the no-argument or second constructor, or after null was passed to
		// the first constructor or to setAA0223.
		return AA0223;
	}
	
	public void setAA0223(Character AA0223) {
		// Accepts null, which later unboxing by callers will not tolerate.
		this.AA0223 = AA0223;
	}
	
	public long getAA0713() {
		return AA0713;
	}

	public void setAA0713(long AA0713) {
		this.AA0713 = AA0713;
	}

	public short getAA0128() {
		return AA0128;
	}

	public void setAA0128(short AA0128) {
		this.AA0128 = AA0128;
	}

	public long getAA0712() {
		return AA0712;
	}

	public void setAA0712(long AA0712) {
		this.AA0712 = AA0712;
	}

	public short getAA0127() {
		return AA0127;
	}

	public void setAA0127(short AA0127) {
		this.AA0127 = AA0127;
	}
	
	// --------------------------------------------------------------------
	
	public String getAA0126() {
		// Set by both argument constructors, unlike the other four String fields.
		return AA0126;
	}

	public void setAA0126(String AA0126) {
		this.AA0126 = AA0126;
	}

	public long getAA0711() {
		return AA0711;
	}
	
	public void setAA0711(long AA0711) {
		this.AA0711 = AA0711;
	}
	
	public int getAA0125() {
		return AA0125;
	}
	
	public void setAA0125(int AA0125) {
		this.AA0125 = AA0125;
	}
	
	public long getAA0710() {
		return AA0710;
	}

	public void setAA0710(long AA0710) {
		this.AA0710 = AA0710;
	}

	public short getAA0219() {
		return AA0219;
	}

	public void setAA0219(short AA0219) {
		this.AA0219 = AA0219;
	}

	public short getAA0218() {
		return AA0218;
	}

	public void setAA0218(short AA0218) {
		this.AA0218 = AA0218;
	}

	public double getAA0216() {
		return AA0216;
	}

	public void setAA0216(double AA0216) {
		this.AA0216 = AA0216;
	}

	public short getAA0211() {
		return AA0211;
	}

	public void setAA0211(short AA0211) {
		this.AA0211 = AA0211;
	}

	public short getAA0210() {
		return AA0210;
	}
	
	public void setAA0210(short AA0210) {
		this.AA0210 = AA0210;
	}
	
	public long getAA0168() {
		return AA0168;
	}

	public void setAA0168(long AA0168) {
		this.AA0168 = AA0168;
	}

	public long getAA0167() {
		return AA0167;
	}

	public void setAA0167(long AA0167) {
		this.AA0167 = AA0167;
	}

	public long getAA0166() {
		return AA0166;
	}

	public void setAA0166(long AA0166) {
		this.AA0166 = AA0166;
	}
	
	public double getAA0165() {
		return AA0165;
	}

	public void setAA0165(double AA0165) {
		this.AA0165 = AA0165;
	}
	
	public long getAA0163() {
		return AA0163;
	}

	public void setAA0163(long AA0163) {
		this.AA0163 = AA0163;
	}
	
	public long getAA0162() {
		return AA0162;
	}

	public void setAA0162(long AA0162) {
		this.AA0162 = AA0162;
	}
	
	public long getAA0161() {
		return AA0161;
	}

	public void setAA0161(long AA0161) {
		this.AA0161 = AA0161;
	}
	
	public long getAA0160() {
		return AA0160;
	}
	
	public void setAA0160(long AA0160) {
		this.AA0160 = AA0160;
	}
	
	public long getAA0159() {
		return AA0159;
	}
	
	public void setAA0159(long AA0159) {
		this.AA0159 = AA0159;
	}
	
	public long getAA0158() {
		return AA0158;
	}

	public void setAA0158(long AA0158) {
		this.AA0158 = AA0158;
	}

	public long getAA0157() {
		return AA0157;
	}
	
	public void setAA0157(long AA0157) {
		this.AA0157 = AA0157;
	}
	
	public long getAA0156() {
		return AA0156;
	}
	
	public void setAA0156(long AA0156) {
		this.AA0156 = AA0156;
	}
	
	public long getAA0155() {
		return AA0155;
	}
	
	public void setAA0155(long AA0155) {
		this.AA0155 = AA0155;
	}
	
	public long getAA0154() {
		return AA0154;
	}

	public void setAA0154(long AA0154) {
		this.AA0154 = AA0154;
	}
	
	public long getAA0153() {
		return AA0153;
	}
	
	public void setAA0153(long AA0153) {
		this.AA0153 = AA0153;
	}
	
	public long getAA0152() {
		return AA0152;
	}
	
	public void setAA0152(long AA0152) {
		this.AA0152 = AA0152;
	}
	
	public long getAA0151() {
		return AA0151;
	}
	
	public void setAA0151(long AA0151) {
		this.AA0151 = AA0151;
	}
	
	public long getAA0150() {
		return AA0150;
	}
	
	public void setAA0150(long AA0150) {
		this.AA0150 = AA0150;
	}
	
	public long getAA0148() {
		return AA0148;
	}
	
	public void setAA0148(long AA0148) {
		this.AA0148 = AA0148;
	}
	
	public long getAA0147() {
		return AA0147;
	}
	
	public void setAA0147(long AA0147) {
		this.AA0147 = AA0147;
	}
	
	public long getAA0146() {
		return AA0146;
	}
	
	public void setAA0146(long AA0146) {
		this.AA0146 = AA0146;
	}
	
	public long getAA0240() {
		// AA0240 comes between AA0146 and AA0145 in both constructors' parameter lists rather than
		// in numeric order of its name, so a positional caller that sorts arguments by name puts
		// every later long in the wrong field without any compile error.
		return AA0240;
	}
	
	public void setAA0240(long AA0240) {
		this.AA0240 = AA0240;
	}
	
	public long getAA0145() {
		return AA0145;
	}
	
	public void setAA0145(long AA0145) {
		this.AA0145 = AA0145;
	}
	
	public long getAA0144() {
		return AA0144;
	}

	public void setAA0144(long AA0144) {
		this.AA0144 = AA0144;
	}
	
	public long getAA0143() {
		return AA0143;
	}
	
	public void setAA0143(long AA0143) {
		this.AA0143 = AA0143;
	}
	
	public long getAA0142() {
		return AA0142;
	}
	
	public void setAA0142(long AA0142) {
		this.AA0142 = AA0142;
	}
	
	public long getAA0141() {
		return AA0141;
	}
	
	public void setAA0141(long AA0141) {
		this.AA0141 = AA0141;
	}
	
	public long getAA0140() {
		return AA0140;
	}
	
	public void setAA0140(long AA0140) {
		// Like every setter in this class, it validates nothing and changes no other field, so the
		// order in which setters are called never affects the final state.
		this.AA0140 = AA0140;
	}
	
	// #######################################################################

	public String toString() {
		// Only id appears in the text, in the form
		// com.zallelia.isp.pojo.ZamestnanecPOJO@<hash>[id=0] for an instance whose id was never
		// set. Two objects with the same id but different other fields print alike apart from the
		// identity hash.
		return new ToStringBuilder(this).append("id", getId()).toString();
	}

}
