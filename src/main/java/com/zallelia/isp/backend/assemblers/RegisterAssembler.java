package com.zallelia.isp.backend.assemblers;

import com.zallelia.isp.pojo.KampanPOJO;
import com.zallelia.isp.pojo.OrganizacePOJO;
import com.zallelia.isp.to.DigitalSignatureTO;
import com.zallelia.isp.to.KampanTO;
import com.zallelia.isp.to.OrganizaceTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class is a object assembler/handler which provide work with data between
 * architecture levels (POJO <=> TO).
 */
public class RegisterAssembler {

	private static final Logger LOG = Logger.getLogger(RegisterAssembler.class);

	/**
	 * Method assemble POJO object into TO object.
	 * 
	 * @param pojo
	 *            POJO object to convert
	 * @param to
	 *            TO object which will be converted
	 */
	public static void simpleTo(final OrganizacePOJO pojo, final OrganizaceTO to) {
		
		if(LOG.isDebugEnabled()){
			LOG.debug("simpleTo(): ...");
		}
		
		// Both arguments must be non-null. The id is copied here, but simplePOJO and copyPOJO
		// never set it, so a POJO keeps its own id.
		to.setId(pojo.getId());
		to.setIcoOrganizace(pojo.getIcoOrganizace());
		to.setKodZarizeni(pojo.getKodZarizeni());
		to.setIcoPredkladatele(pojo.getIcoPredkladatele());
		to.setPredkladatelISP(pojo.isPredkladatelISP());
		to.setPredkladatelISPVP(pojo.isPredkladatelISPVP());
		to.setPredkladatelISSPR(pojo.isPredkladatelISSPR());
		to.setPoskytovatelISP(pojo.isPoskytovatelISP());
		to.setPoskytovatelISPVP(pojo.isPoskytovatelISPVP());
		to.setPoskytovatelISSPR(pojo.isPoskytovatelISSPR());
		to.setCzNaceCsum(pojo.getCzNaceCsum());
		to.setOrganizationName(pojo.getOrganizationName());
		to.setMail(pojo.getMail());
		to.setName(pojo.getName());
		to.setPhone(pojo.getPhone());
		to.setOvereno(pojo.getOvereno());
		to.setWithoutCheckTarif(pojo.isWithoutCheckTarif());

		// The TO always gets a new KampanTO, which KampanAssembler fills from the POJO's kampan.
		KampanTO toKampan = new KampanTO();
		KampanAssembler.simpleTo(pojo.getKampan(), toKampan);
		to.setKampan(toKampan);

		// The certificate is optional. Without one, the TO's certificate is left as it was, not
		// cleared.
		if (pojo.getCertificate() != null) {
			to.setCertificate(new DigitalSignatureTO());
			DigitalSignatureAssembler.simpleTo(pojo.getCertificate(),
					to.getCertificate());
		}
	}

	/**
	 * Method assemble TO object into POJO object.
	 * 
	 * @param to
	 *            input TO object wich will be converted
	 * @param pojo
	 *            convertet POJO object
	 * @param pojoKampan
	 *            kampan POJO object
	 */
	public static void simplePOJO(final OrganizaceTO to, final OrganizacePOJO pojo,
			final KampanPOJO pojoKampan) {
		
		if(LOG.isDebugEnabled()){
			LOG.debug("simplePOJO(): ...");
		}
		
		// Id and certificate are not copied, so the POJO keeps its own values for both.
		pojo.setIcoOrganizace(to.getIcoOrganizace());
		pojo.setKodZarizeni(to.getKodZarizeni());
		pojo.setIcoPredkladatele(to.getIcoPredkladatele());
		pojo.setPredkladatelISP(to.isPredkladatelISP());
		pojo.setPredkladatelISPVP(to.isPredkladatelISPVP());
		pojo.setPredkladatelISSPR(to.isPredkladatelISSPR());
		pojo.setPoskytovatelISP(to.isPoskytovatelISP());
		pojo.setPoskytovatelISPVP(to.isPoskytovatelISPVP());
		pojo.setPoskytovatelISSPR(to.isPoskytovatelISSPR());
		pojo.setCzNaceCsum(to.getCzNaceCsum());
		pojo.setOrganizationName(to.getOrganizationName());
		pojo.setMail(to.getMail());
		pojo.setName(to.getName());
		pojo.setPhone(to.getPhone());
		pojo.setOvereno(to.getOvereno());
		pojo.setWithoutCheckTarif(to.isWithoutCheckTarif());

		// Kampan se bere z predaneho POJO objektu, ne z TO objektu.
		pojo.setKampan(pojoKampan);
	}

	/**
	 * Metoda kopiruje POJO objekt mezi dvema POJO objekty. Zdrojovy a cilovy
	 * POJO objekt musi byt stejneho typu.
	 * 
	 * @param src
	 *            zdrojovy POJO objekt
	 * @param dest
	 *            cilovy POJO objekt
	 */
	public static void copyPOJO(final OrganizacePOJO src, final OrganizacePOJO dest) {
		
		if(LOG.isDebugEnabled()){
			LOG.debug("copyPOJO(): ...");
		}
		
		// Copies the same fields as simplePOJO. Here dest ends up holding the same kampan
		// reference as src. Id and certificate stay as they are in dest.
		dest.setIcoOrganizace(src.getIcoOrganizace());
		dest.setKodZarizeni(src.getKodZarizeni());
		dest.setIcoPredkladatele(src.getIcoPredkladatele());
		dest.setPredkladatelISP(src.isPredkladatelISP());
		dest.setPredkladatelISPVP(src.isPredkladatelISPVP());
		dest.setPredkladatelISSPR(src.isPredkladatelISSPR());
		dest.setPoskytovatelISP(src.isPoskytovatelISP());
		dest.setPoskytovatelISPVP(src.isPoskytovatelISPVP());
		dest.setPoskytovatelISSPR(src.isPoskytovatelISSPR());
		dest.setCzNaceCsum(src.getCzNaceCsum());
		dest.setOrganizationName(src.getOrganizationName());
		dest.setMail(src.getMail());
		dest.setName(src.getName());
		dest.setPhone(src.getPhone());
		dest.setOvereno(src.getOvereno());
		dest.setWithoutCheckTarif(src.isWithoutCheckTarif());
		dest.setKampan(src.getKampan());
	}

	/**
	 * Metoda konvertuje list POJO objektu do listu TO objektu.
	 * 
	 * @param pojoList
	 *            seznam POJO objektu
	 * @return seznam TO objektu
	 */
	public static List simpleToList(final List pojoList) {
		
		if(LOG.isDebugEnabled()){
			LOG.debug("simpleToList()...");
		}
		
		// A null list gives null, not an empty list. Every element must be an OrganizacePOJO, or
		// the cast throws a ClassCastException. The order of the input is kept.
		if (pojoList == null) {
			return null;
		}
		final List toList = new ArrayList();
		if (pojoList != null) {
			Iterator it = pojoList.iterator();
			while (it.hasNext()) {
				OrganizacePOJO pojo = (OrganizacePOJO) it.next();

				final OrganizaceTO to = new OrganizaceTO();
				simpleTo(pojo, to);
				toList.add(to);
			}
		}
		return toList;
	}
}
