/*
 * Serializable bean holding a numeric id and a public key kept as a String. Its accessors only
 * store and return the values.
 */
package com.zallelia.isp.pojo;

import java.io.Serializable;

/**
 * Public key of an organization's certificate.
 */
public class DigitalSignaturePOJO implements Serializable {

	private long id;
	private String publicKey;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}
}
