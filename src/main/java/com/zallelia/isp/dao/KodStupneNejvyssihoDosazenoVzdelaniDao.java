/*
 * Loads the highest-attained-education-level code list from cis_ksndv_ok.xml once and caches it in
 * a static map keyed by code text.
 */
package com.zallelia.isp.dao;

import com.zallelia.isp.pojo.KodStupneNejvyssihoDosazenoVzdelaniPOJO;
import com.zallelia.isp.util.ImportExportUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Implementace pro ciselnik cis_ksndv_ok.xml
 */
public class KodStupneNejvyssihoDosazenoVzdelaniDao {
	private static final Map KOD_SNDV = new HashMap();

	private static final Logger LOG = Logger.getLogger(KodStupneNejvyssihoDosazenoVzdelaniDao.class);

	private KodStupneNejvyssihoDosazenoVzdelaniDao() {

	}

	/**
	 * The import runs under the class lock and only while the map is empty; the map itself is
	 * returned, so all callers share one instance.
	 */
	public static synchronized Map getDatabase() {
		if (KOD_SNDV.size() == 0) {
			LOG.debug("Do import from XML ...");
			InputStream in = KodStupneNejvyssihoDosazenoVzdelaniDao.class
					.getResourceAsStream("/com/zallelia/isp/data/cis_ksndv_ok.xml");
			Object newData = ImportExportUtils.doImportFromXML(in);
			LOG.debug("Do save imported XML ...");
			List list = (List) newData;
			for (int i = 0; i < list.size(); i++) {
				KodStupneNejvyssihoDosazenoVzdelaniPOJO pojo = (KodStupneNejvyssihoDosazenoVzdelaniPOJO) list
						.get(i);
				// String.valueOf makes the key the text form of whatever getCode returns, so
				// lookups must pass that string, not a boxed value.
				KOD_SNDV.put(String.valueOf(pojo.getCode()), pojo);
			}
		}
		return KOD_SNDV;
	}
}
