/*
 * Serializable transfer bean holding only a public key String. Unlike DigitalSignaturePOJO, it has
 * no id field.
 */
package com.zallelia.isp.to;

import java.io.Serializable;

/**
 * Public key of an organization's certificate.
 */
public class DigitalSignatureTO implements Serializable {

	private String publicKey;

	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}
}
