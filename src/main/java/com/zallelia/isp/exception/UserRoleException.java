/*
 * Checked exception holding only the message passed to Exception's constructor.
 */
package com.zallelia.isp.exception;

public class UserRoleException extends Exception {

	public UserRoleException(String msg) {
		super(msg);
	}
}
