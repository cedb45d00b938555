/*
 * Loads the employment-position code list from cis_kpvz_ok.xml once and caches it in a static map.
 * Each entry goes under its bare code and also under "code|mode" for each parser mode flag it
 * carries. Callers can therefore look a code up plainly or only where it is valid for a given
 * mode.
 */
package com.zallelia.isp.dao;

import com.zallelia.isp.parser.ISPParserConstants;
import com.zallelia.isp.pojo.KodPostaveniVZamestnaniPOJO;
import com.zallelia.isp.util.ImportExportUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class KodPostaveniVZamestnaniDao {
	private static final Map KOD_PVZ = new HashMap();
	
	private static final Logger LOG = Logger.getLogger(KodPostaveniVZamestnaniDao.class);

	private KodPostaveniVZamestnaniDao() {
		
	}

	public static synchronized Map getDatabase() {
		if (KOD_PVZ.size() == 0) {
			LOG.debug("Do import from XML ...");
			InputStream in = KodPostaveniVZamestnaniDao.class.getResourceAsStream("/com/zallelia/isp/data/cis_kpvz_ok.xml");
			Object newData = ImportExportUtils.doImportFromXML(in);
			LOG.debug("Do save imported XML ...");
			List list = (List) newData;
			for (int i = 0; i < list.size(); i++) {
				KodPostaveniVZamestnaniPOJO pojo = (KodPostaveniVZamestnaniPOJO) list.get(i);
				// A code flagged only for ISP and ISPVP is stored three times: under the code, a
				// bar and MODE_ISP's value; likewise for MODE_ISPVP; and under the bare code. A
				// code with no flag gets only the bare key.
				if (pojo.isIsp()) {
					final int mode = ISPParserConstants.MODE_ISP;
					KOD_PVZ.put(pojo.getCode() + "|" + mode , pojo);
				}
				
				if (pojo.isIsspr()) {
					final int mode = ISPParserConstants.MODE_ISSPR;
					KOD_PVZ.put(pojo.getCode() + "|" + mode , pojo);					
				}
				
				if (pojo.isIspvp()) {
					final int mode = ISPParserConstants.MODE_ISPVP;
					KOD_PVZ.put(pojo.getCode() + "|" + mode , pojo);					
				}
				
				// The bare key is written for every entry whatever its flags, and a later entry
				// with the same code replaces an earlier one.
				KOD_PVZ.put(pojo.getCode(), pojo);
			}
		}

		return KOD_PVZ;
	}
}
