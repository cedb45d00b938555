package com.zallelia.isp.backend.assemblers;

import com.zallelia.isp.pojo.KampanPOJO;
import com.zallelia.isp.to.KampanTO;

import org.apache.log4j.Logger;

public class KampanAssembler
{
	// definice zdrzoji pro konzolove errory
	private static final Logger LOG = Logger.getLogger(KampanAssembler.class);

	/**
	 * Data flows from dst (the TO) into src (the POJO). The id is not copied, so the POJO keeps
	 * its own.
	 */
	public static void simplePojo(KampanPOJO src, KampanTO dst)
	{
		LOG.debug("simplePojo(): ...");
		src.setName(dst.getName());
		src.setStatusID(dst.getStatusID());
		src.setObdobi(dst.getObdobi());
		src.setRok(dst.getRok());
		src.setType(dst.getType());
		src.setK7(dst.getK7());
		src.setK8(dst.getK8());
		src.setK22(dst.getK22());
		src.setK23(dst.getK23());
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
