/*
 * Maps submissions between their transfer form (ISPTO) and their persistence form (PodaniPOJO).
 * createISP walks ISPTO down through its employer list and each employer's employee list and
 * builds a fresh POJO tree. The reverse path, fullISPListTo, rebuilds only the submission and
 * employer levels. The reverse mappers copy no employees, no insertion time and no origin, so a TO
 * produced here does not carry everything createISP stored.
 */
package com.zallelia.isp.backend.assemblers;

import com.zallelia.isp.pojo.PodaniPOJO;
import com.zallelia.isp.pojo.PoskytovatelPOJO;
import com.zallelia.isp.pojo.ZamestnanecPOJO;
import com.zallelia.isp.to.ISPTO;
import com.zallelia.isp.to.ZamestnanecTO;
import com.zallelia.isp.to.ZamestnavatelTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class ISPAssembler
{
	private static final Logger LOG = Logger.getLogger(ISPAssembler.class);

	/**
	 * Builds a new PodaniPOJO, converting the employer and employee lists first.
	 * podani.getZamestnavatele() must be non-null because createZamestnavatelPOJO iterates over
	 * it.
	 */
	public static PodaniPOJO createISP(ISPTO podani, short originID)
	{
		if (LOG.isDebugEnabled())
			LOG.debug("createISP(): ...");
		PodaniPOJO pojo = new PodaniPOJO();
		pojo.setZamestnavatele(createZamestnavatelPOJO(podani.getZamestnavatele()));
		pojo.setAA0226(podani.getAA0226());
		pojo.setAutor(podani.getAutor());
		pojo.setICOpredkladatele(podani.getICOpredkladatele());
		pojo.setMail(podani.getMail());
		pojo.setMode(podani.getMode());
		// The TO's predkladatel value is stored as the POJO's organization name, and simpleISPTo
		// maps it back the same way.
		pojo.setOrganizationName(podani.getPredkladatel());
		pojo.setRok(podani.getRok());
		pojo.setTelefon(podani.getTelefon());
		pojo.setVytvoreno(podani.getVytvoreno());
		// The insertion time is the moment of conversion and does not come from the TO, so
		// converting the same ISPTO twice gives two different timestamps.
		pojo.setVlozeno(new Date());
		// originID is stored as given, with no range check.
		pojo.setOriginID(originID);
		return pojo;
	}

	/**
	 * Returns a new list with one PoskytovatelPOJO per ZamestnavatelTO, in input order; an empty
	 * input gives an empty list.
	 */
	public static List createZamestnavatelPOJO(List zamestnavatelTO)
	{
		if (LOG.isDebugEnabled())
			LOG.debug("createZamestnavatelPOJO(): ...");
		List zamestnavatele = new ArrayList();
		// The isDebugEnabled guard keeps the string concatenation off the normal path, so size()
		// is called here only when debug logging is on.
		if (LOG.isDebugEnabled())
			LOG.debug("Number of zamestnavatelu is: " + zamestnavatelTO.size());
		for (Iterator it = zamestnavatelTO.iterator(); it.hasNext();)
		{
			ZamestnavatelTO oTO = (ZamestnavatelTO) it.next();
			PoskytovatelPOJO oPOJO = new PoskytovatelPOJO();
			// Each employer's employee list is converted through createZamestnanecPOJO before its
			// scalar fields are copied, so a null employee list fails at this point.
			oPOJO.setZamestnanci(createZamestnanecPOJO(oTO.getZamestnanci()));
			oPOJO.setAA0110(oTO.getAA0110());
			oPOJO.setAA0113(oTO.getAA0113());
			oPOJO.setAA0019(oTO.getAA0019());
			oPOJO.setAA0017(oTO.getAA0017());
			oPOJO.setAA0179(oTO.getAA0179());
			oPOJO.setAA0123(oTO.getAA0123());
			oPOJO.setAA0119(oTO.getAA0119());
			oPOJO.setAA0118(oTO.getAA0118());
			oPOJO.setAA0116(oTO.getAA0116());
			oPOJO.setAA0115(oTO.getAA0115());
			oPOJO.setAA0114(oTO.getAA0114());
			zamestnavatele.add(oPOJO);
		}
		return zamestnavatele;
	}

	/**
	 * Returns a new list with one ZamestnanecPOJO per ZamestnanecTO, in input order. Every element
	 * must be a ZamestnanecTO, or the cast throws ClassCastException.
	 */
	public static List createZamestnanecPOJO(List zamestnanecTO)
	{
		if (LOG.isDebugEnabled())
			LOG.debug("createZamestnanecPOJO(): ...");
		List zamestnanci = new ArrayList();
		if (LOG.isDebugEnabled())
			LOG.debug("Number of zamestnancu is: " + zamestnanecTO.size());
		for (Iterator it = zamestnanecTO.iterator(); it.hasNext();)
		{
			ZamestnanecTO oTO = (ZamestnanecTO) it.next();
			ZamestnanecPOJO oPOJO = new ZamestnanecPOJO();
			oPOJO.setAA0690(oTO.getAA0690());
			oPOJO.setAA0239(oTO.getAA0239());
			oPOJO.setAA0238(oTO.getAA0238());
			oPOJO.setAA0237(oTO.getAA0237());
			oPOJO.setAA0139(oTO.getAA0139());
			oPOJO.setAA0138(oTO.getAA0138());
			oPOJO.setAA0137(oTO.getAA0137());
			oPOJO.setAA0231(oTO.getAA0231());
			oPOJO.setAA0136(oTO.getAA0136());
			oPOJO.setAA0135(oTO.getAA0135());
			oPOJO.setAA0134(oTO.getAA0134());
			oPOJO.setAA0133(oTO.getAA0133());
			oPOJO.setAA0132(oTO.getAA0132());
			oPOJO.setAA0131(oTO.getAA0131());
			oPOJO.setAA0130(oTO.getAA0130());
			oPOJO.setAA0033(oTO.getAA0033());
			oPOJO.setAA0091(oTO.getAA0091());
			oPOJO.setAA0225(oTO.getAA0225());
			oPOJO.setAA0715(oTO.getAA0715());
			oPOJO.setAA0714(oTO.getAA0714());
			oPOJO.setAA0129(oTO.getAA0129());
			// AA0223 is the one field that needs a conversion: the TO's char value is boxed into a
			// Character before it is set.
			oPOJO.setAA0223(new Character(oTO.getAA0223()));
			oPOJO.setAA0713(oTO.getAA0713());
			oPOJO.setAA0128(oTO.getAA0128());
			oPOJO.setAA0712(oTO.getAA0712());
			oPOJO.setAA0127(oTO.getAA0127());
			oPOJO.setAA0126(oTO.getAA0126());
			oPOJO.setAA0711(oTO.getAA0711());
			oPOJO.setAA0125(oTO.getAA0125());
			oPOJO.setAA0710(oTO.getAA0710());
			oPOJO.setAA0219(oTO.getAA0219());
			oPOJO.setAA0218(oTO.getAA0218());
			oPOJO.setAA0216(oTO.getAA0216());
			oPOJO.setAA0211(oTO.getAA0211());
			oPOJO.setAA0210(oTO.getAA0210());
			oPOJO.setAA0013(oTO.getAA0013());
			oPOJO.setAA0168(oTO.getAA0168());
			oPOJO.setAA0167(oTO.getAA0167());
			oPOJO.setAA0166(oTO.getAA0166());
			oPOJO.setAA0165(oTO.getAA0165());
			oPOJO.setAA0163(oTO.getAA0163());
			oPOJO.setAA0162(oTO.getAA0162());
			oPOJO.setAA0161(oTO.getAA0161());
			oPOJO.setAA0160(oTO.getAA0160());
			oPOJO.setAA0159(oTO.getAA0159());
			oPOJO.setAA0158(oTO.getAA0158());
			oPOJO.setAA0157(oTO.getAA0157());
			oPOJO.setAA0156(oTO.getAA0156());
			oPOJO.setAA0155(oTO.getAA0155());
			oPOJO.setAA0154(oTO.getAA0154());
			oPOJO.setAA0153(oTO.getAA0153());
			oPOJO.setAA0152(oTO.getAA0152());
			oPOJO.setAA0151(oTO.getAA0151());
			oPOJO.setAA0150(oTO.getAA0150());
			oPOJO.setAA0148(oTO.getAA0148());
			oPOJO.setAA0147(oTO.getAA0147());
			oPOJO.setAA0146(oTO.getAA0146());
			oPOJO.setAA0240(oTO.getAA0240());
			oPOJO.setAA0145(oTO.getAA0145());
			oPOJO.setAA0144(oTO.getAA0144());
			oPOJO.setAA0143(oTO.getAA0143());
			oPOJO.setAA0142(oTO.getAA0142());
			oPOJO.setAA0141(oTO.getAA0141());
			oPOJO.setAA0140(oTO.getAA0140());
			zamestnanci.add(oPOJO);
		}
		return zamestnanci;
	}

	/**
	 * Copies only the submission's scalar fields; the employer list, insertion time and origin ID
	 * on dst are left untouched.
	 */
	public static void simpleISPTo(PodaniPOJO src, ISPTO dst)
	{
		LOG.debug("simpleISPTo(): ...");
		dst.setAA0226(src.getAA0226());
		dst.setAutor(src.getAutor());
		dst.setICOpredkladatele(src.getICOpredkladatele());
		dst.setMail(src.getMail());
		dst.setMode(src.getMode());
		dst.setPredkladatel(src.getOrganizationName());
		dst.setRok(src.getRok());
		dst.setTelefon(src.getTelefon());
		dst.setVytvoreno(src.getVytvoreno());
	}

	/**
	 * Returns a new list of ISPTO objects, one per PodaniPOJO, each with its employers filled in.
	 */
	public static List fullISPListTo(List resultPOJO)
	{
		LOG.debug("fullListTo(): ...");
		List resultTO = new ArrayList();
		for (Iterator iter = resultPOJO.iterator(); iter.hasNext();)
		{
			PodaniPOJO predPOJO = (PodaniPOJO) iter.next();
			// fill to object with full data including employers
			ISPTO isp = new ISPTO();
			fullISPTo(predPOJO, isp);
			resultTO.add(isp);
		}
		return resultTO;
	}

	private static void fullISPTo(PodaniPOJO predPOJO, ISPTO isp)
	{
		LOG.debug("fullISPTo(): ...");
		simpleISPTo(predPOJO, isp);
		isp.setZamestnavatele(simpleZamListTo(predPOJO.getZamestnavatele()));
	}

	/**
	 * Returns a new employer list in source order; each PoskytovatelPOJO becomes a ZamestnavatelTO
	 * holding scalar fields only.
	 */
	private static List simpleZamListTo(List zamestnavatele)
	{
		LOG.debug("simpleZamListTo(): ...");
		List zamListTo = new ArrayList();
		for (Iterator iter = zamestnavatele.iterator(); iter.hasNext();)
		{
			PoskytovatelPOJO posk = (PoskytovatelPOJO) iter.next();
			ZamestnavatelTO zam = new ZamestnavatelTO();
			simpleZamTO(posk, zam);
			zamListTo.add(zam);
		}
		return zamListTo;
	}

	/**
	 * Copies the same eleven AA fields that createZamestnavatelPOJO writes, in the same order, but
	 * does not copy the employee list.
	 */
	private static void simpleZamTO(PoskytovatelPOJO posk, ZamestnavatelTO zam)
	{
		LOG.debug("simpleZamTO(): ...");
		zam.setAA0110(posk.getAA0110());
		zam.setAA0113(posk.getAA0113());
		zam.setAA0019(posk.getAA0019());
		zam.setAA0017(posk.getAA0017());
		zam.setAA0179(posk.getAA0179());
		zam.setAA0123(posk.getAA0123());
		zam.setAA0119(posk.getAA0119());
		zam.setAA0118(posk.getAA0118());
		zam.setAA0116(posk.getAA0116());
		zam.setAA0115(posk.getAA0115());
		zam.setAA0114(posk.getAA0114());
	}
}
