package com.zallelia.isp.backend.assemblers;

import com.zallelia.isp.pojo.KampanPOJO;
import com.zallelia.isp.to.KampanTO;

import org.apache.log4j.Logger;

public class KampanAssembler
{
	// definice zdrzoji pro konzolove errory
	private static final Logger LOG = Logger.getLogger(KampanAssembler.class);

	/**
	 * Data flows from src (the TO) into dst (the POJO). The id is not copied, so the POJO keeps
	 * its own.
	 */
	public static void simplePojo(KampanPOJO dst, KampanTO src)
	{
		LOG.debug("simplePojo(): ...");
		dst.setName(src.getName());
		dst.setStatusID(src.getStatusID());
		dst.setObdobi(src.getObdobi());
		dst.setRok(src.getRok());
		dst.setType(src.getType());
		dst.setK7(src.getK7());
		dst.setK8(src.getK8());
		dst.setK22(src.getK22());
		dst.setK23(src.getK23());
	}

	/**
	 * Also copies the id, and returns the same dst instance.
	 */
	public static KampanTO simpleTo(KampanPOJO src, KampanTO dst)
	{
		LOG.debug("simpleTo(): ...");
		dst.setId(src.getId());
		dst.setName(src.getName());
		dst.setStatusID(src.getStatusID());
		dst.setObdobi(src.getObdobi());
		dst.setRok(src.getRok());
		dst.setType(src.getType());
		dst.setK7(src.getK7());
		dst.setK8(src.getK8());
		dst.setK22(src.getK22());
		dst.setK23(src.getK23());
		return dst;
	}
}
