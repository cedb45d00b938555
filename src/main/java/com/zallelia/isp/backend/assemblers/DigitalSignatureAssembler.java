package com.zallelia.isp.backend.assemblers;

import com.zallelia.isp.pojo.DigitalSignaturePOJO;
import com.zallelia.isp.pojo.OrganizacePOJO;
import com.zallelia.isp.to.DigitalSignatureTO;

import org.apache.log4j.Logger;

public class DigitalSignatureAssembler
{
	// definice zdrzoji pro konzolove errory
	private static final Logger LOG = Logger.getLogger(DigitalSignatureAssembler.class);

	/**
	 * Data flows from the TO src into the POJO dst. Only the public key is written.
	 */
	public static void simplePojo(DigitalSignaturePOJO dst, DigitalSignatureTO src, OrganizacePOJO defaultOrganization)
	{
		LOG.debug("simplePojo(): ...");
		dst.setPublicKey(src.getPublicKey());
	}

	/**
	 * Returns the same dst instance it was given.
	 */
	public static DigitalSignatureTO simpleTo(DigitalSignaturePOJO src, DigitalSignatureTO dst)
	{
		LOG.debug("simpleTo(): ...");
		dst.setPublicKey(src.getPublicKey());
		return dst;
	}
}
