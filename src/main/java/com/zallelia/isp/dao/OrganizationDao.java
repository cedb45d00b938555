/*
 * Loads the organization register from RO.xml once and indexes each organization in a static map
 * under several composite keys. The keys are built from the submitter IČO, the organization IČO,
 * the campaign id and the facility code. Before indexing, each organization gets a new campaign
 * object filled from KampanManager.KAMPAN, so that campaign must be set before the first call.
 * Providers and submitters get extra keys so that lookups can be limited to either role.
 */
package com.zallelia.isp.dao;

import com.zallelia.isp.backend.assemblers.KampanAssembler;
import com.zallelia.isp.backend.impl.KampanManager;
import com.zallelia.isp.pojo.KampanPOJO;
import com.zallelia.isp.pojo.OrganizacePOJO;
import com.zallelia.isp.util.ImportExportUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class OrganizationDao {
	private static final Map ORGANIZATION = new HashMap();
	
	private static final Logger LOG = Logger.getLogger(OrganizationDao.class);

	private OrganizationDao() {
		
	}

	public static synchronized Map getDatabase() {
		if (ORGANIZATION.size() == 0) {
			LOG.debug("Do import from XML ...");
			InputStream in = TarifDao.class.getResourceAsStream("/com/zallelia/isp/data/RO.xml");
			Object newData = ImportExportUtils.doImportFromXML(in);
			LOG.debug("Do save imported XML ...");
			List list = (List) newData;
			for (int i = 0; i < list.size(); i++) {
				OrganizacePOJO organizace = (OrganizacePOJO) list.get(i);
				
				String orgIco = organizace.getIcoOrganizace();
				String predkladatelIco = organizace.getIcoPredkladatele();
				
				// A fresh KampanPOJO per organization is copied from the shared campaign and given
				// its id, so every entry carries the same campaign id that goes into its keys.
				KampanPOJO kampan = new KampanPOJO();
				KampanAssembler.simplePojo(kampan, KampanManager.KAMPAN );
				kampan.setId(KampanManager.KAMPAN.getId());
				organizace.setKampan(kampan);
				
				long kampanId = organizace.getKampan().getId();
				String kodZarizeni = organizace.getKodZarizeni();
				boolean isPoskytovatelISP = organizace.isPoskytovatelISP();
				boolean isPoskytovatelISPVP = organizace.isPoskytovatelISPVP();
				boolean isPoskytovatelISSPR = organizace.isPoskytovatelISSPR();
				
				boolean isPredkladatelISP = organizace.isPredkladatelISP();
				boolean isPredkladatelISPVP = organizace.isPredkladatelISPVP();
				boolean isPredkladatelISSPR = organizace.isPredkladatelISSPR();
				
				// Example: IČO "1", submitter "2", campaign 7 and facility "Z" give "2|1|7|Z" and
				// "2|1|7", the submitter first as the lookups build them. Providers add
				// "2|1|7|Z| poskytovatele" (note the space after the bar). Submitters add "1|7" and
				// "1|7|Z".
				final String mainDataOrg = predkladatelIco + "|" + orgIco +"|" + kampanId +"|" + kodZarizeni;
				final String mainDataOrgWithoutZarizeni = predkladatelIco + "|" + orgIco +"|" +kampanId;
				final String mainDataOrBezZarizeni = orgIco +"|" +kampanId;
				final String mainDataOrKampan = orgIco +"|" +kampanId +"|" + kodZarizeni;
				
				// A key is unique only per combination of its parts: two organizations with equal
				// parts overwrite each other, and the later one in the list wins.
				ORGANIZATION.put(mainDataOrg, organizace);
				ORGANIZATION.put(mainDataOrgWithoutZarizeni, organizace);
				
				// Any one of the three provider flags is enough for the provider keys.
				if (isPoskytovatelISP || isPoskytovatelISPVP || isPoskytovatelISSPR) {
					ORGANIZATION.put(mainDataOrg + "| poskytovatele", organizace);
					ORGANIZATION.put(mainDataOrgWithoutZarizeni + "| poskytovatele", organizace);
					
				}
				
				// The submitter keys leave out the submitter IČO, so a submitting organization can
				// be found by its own IČO and campaign, with or without its facility.
				if (isPredkladatelISP || isPredkladatelISPVP || isPredkladatelISSPR) {
					ORGANIZATION.put(mainDataOrBezZarizeni, organizace);
					ORGANIZATION.put(mainDataOrKampan, organizace);
				}
				
			}
		}
		return ORGANIZATION;
	}
}
