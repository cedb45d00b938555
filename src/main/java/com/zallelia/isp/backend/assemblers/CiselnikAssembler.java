/*
 * Copies code-list entries from persistence POJOs into transfer objects, one static method per
 * entry type. Each method fills a dst the caller created and returns nothing, so a null src or dst
 * fails with a NullPointerException on the first getter or setter.
 */
package com.zallelia.isp.backend.assemblers;

import com.zallelia.isp.pojo.KodNUTSPOJO;
import com.zallelia.isp.pojo.KodPostaveniVZamestnaniPOJO;
import com.zallelia.isp.pojo.KodStatuPOJO;
import com.zallelia.isp.pojo.KodStupneNejvyssihoDosazenoVzdelaniPOJO;
import com.zallelia.isp.pojo.PravniFormaSubjektuPOJO;
import com.zallelia.isp.pojo.ZamestnaniPOJO;
import com.zallelia.isp.to.KodNUTSTO;
import com.zallelia.isp.to.KodPostaveniVZamestnaniTO;
import com.zallelia.isp.to.KodStatuTO;
import com.zallelia.isp.to.KodStupneNejvyssihoDosazenoVzdelaniTO;
import com.zallelia.isp.to.PravniFormaSubjektuTO;
import com.zallelia.isp.to.ZamestnaniTO;

public class CiselnikAssembler
{
	/**
	 * Besides code, id and name, this copies the isp, ispvp and isspr flags and also the
	 * predkladatel flag, which no other method in this class copies.
	 */
	public static void simplePFSTo(PravniFormaSubjektuPOJO src, PravniFormaSubjektuTO dst)
	{
		dst.setCode(src.getCode());
		dst.setId(src.getId());
		dst.setName(src.getName());
		dst.setIsp(src.isIsp());
		dst.setIspvp(src.isIspvp());
		dst.setIsspr(src.isIsspr());
		dst.setPredkladatel(src.isPredkladatel());
	}

	/**
	 * Copies only code, id and name and transfers no flags, the same as simpleKodNUTSTo and
	 * simpleKodStupneNejvyssihoDosazenoVzdelaniTo.
	 */
	public static void simpleKodStatuTo(KodStatuPOJO src, KodStatuTO dst)
	{
		dst.setCode(src.getCode());
		dst.setId(src.getId());
		dst.setName(src.getName());
	}

	/**
	 * Copies code, id, name and the isp, ispvp and isspr flags but not predkladatel;
	 * simpleZamestnaniTo copies the same set of fields.
	 */
	public static void simpleKodPostaveniVZamestnaniTo(KodPostaveniVZamestnaniPOJO src, KodPostaveniVZamestnaniTO dst)
	{
		dst.setCode(src.getCode());
		dst.setId(src.getId());
		dst.setName(src.getName());
		dst.setIsp(src.isIsp());
		dst.setIspvp(src.isIspvp());
		dst.setIsspr(src.isIsspr());
	}

	public static void simpleZamestnaniTo(ZamestnaniPOJO src, ZamestnaniTO dst)
	{
		dst.setCode(src.getCode());
		dst.setId(src.getId());
		dst.setName(src.getName());
		dst.setIsp(src.isIsp());
		dst.setIspvp(src.isIspvp());
		dst.setIsspr(src.isIsspr());
	}

	public static void simpleKodNUTSTo(KodNUTSPOJO src, KodNUTSTO dst)
	{
		dst.setCode(src.getCode());
		dst.setId(src.getId());
		dst.setName(src.getName());
	}

	public static void simpleKodStupneNejvyssihoDosazenoVzdelaniTo(KodStupneNejvyssihoDosazenoVzdelaniPOJO src, KodStupneNejvyssihoDosazenoVzdelaniTO dst)
	{
		dst.setCode(src.getCode());
		dst.setId(src.getId());
		dst.setName(src.getName());
	}
}
