/*
 * Checked exception that carries an integer reason code, taken from the constants below, plus an
 * optional failure count, so callers can branch on why a login or password step failed.
 */
package com.zallelia.isp.exception;

public class UserAuthException extends Exception {
	public static final int USER_NOT_FOUND = 1;
	public static final int INVALID_CREDENTIALS =2;
	public static final int TEMP_PASSWORD_EXPIRED = 3;
	public static final int ACCOUNT_LOCKED = 4;
	public static final int NO_EMAIL_ADDRESS = 5;
	public static final int UNCONFIRMED_EMAIL_ADDRESS = 6;
	public static final int TEMPORARY_PASSWORD_REQUESTED_TOO_SOON = 7;
	
	/**
	 * Password-rule codes start at 10, apart from the login codes 1 to 7.
	 */
	public static final int PASSWORD_TOO_SHORT = 10;
	public static final int PASSWORD_TOO_SIMPLE = 11;
	
	private int reason = 0;
	private int failureCount = 0;
	
	public UserAuthException(int reason){
		this.reason = reason;
	}
	
	/**
	 * The failure count stays 0 unless this constructor is used.
	 */
	public UserAuthException(int reason, int failureCount){
		this(reason);
		this.failureCount = failureCount;
	}

	public int getReason() {
		return reason;
	}
	
	public int getFailureCount() {
		return failureCount;
	}
	
	
	
}
