package com.zallelia.isp.to;

/**
 * The five-argument constructor is the only constructor, so every instance is built with all five
 * values.
 */
public class TarifItemTO {

	private short aa0127;
	private short aa0128;
	private short aa0129;
	private String ispType;
	private long aa0138;


    /**
	 * @return the aa0127
	 */
	public short getAa0127() {
		return aa0127;
	}


	/**
	 * @param aa0127 the aa0127 to set
	 */
	public void setAa0127(short aa0127) {
		this.aa0127 = aa0127;
	}


	/**
	 * @return the aa0128
	 */
	public short getAa0128() {
		return aa0128;
	}


	/**
	 * @param aa0128 the aa0128 to set
	 */
	public void setAa0128(short aa0128) {
		this.aa0128 = aa0128;
	}


	/**
	 * @return the aa0129
	 */
	public short getAa0129() {
		return aa0129;
	}


	/**
	 * @param aa0129 the aa0129 to set
	 */
	public void setAa0129(short aa0129) {
		this.aa0129 = aa0129;
	}


	/**
	 * @return the aa0138
	 */
	public long getAa0138() {
		return aa0138;
	}


	/**
	 * @param aa0138 the aa0138 to set
	 */
	public void setAa0138(long aa0138) {
		this.aa0138 = aa0138;
	}


	/**
	 * @return the ispType
	 */
	public String getIspType() {
		return ispType;
	}


	/**
	 * @param ispType the ispType to set
	 */
	public void setIspType(String ispType) {
		this.ispType = ispType;
	}

	/**
	 * Parameter order matches the field order. The three shorts can be swapped without a compile
	 * error.
	 */
	public TarifItemTO(short aa0127, short aa0128, short aa0129,
			String ispType, long aa0138) {
		super();
		this.aa0127 = aa0127;
		this.aa0128 = aa0128;
		this.aa0129 = aa0129;
		this.ispType = ispType;
		this.aa0138 = aa0138;
	}


	/**
	 * @return ispType and item values separated by ':'
	 */
	@Override
	public String toString() {
		// Example: ispType "A" with values 1, 2, 3 and 40 gives "A:1:2:3:40". A null ispType is
		// written as "null".
		StringBuffer buff = new StringBuffer();
		
		buff.append(this.ispType); buff.append(':');
		buff.append(this.aa0127); buff.append(':');
		buff.append(this.aa0128); buff.append(':');
		buff.append(this.aa0129); buff.append(':');
		buff.append(this.aa0138);
		
		return buff.toString();
	}
}
