/*
 * Loads the NUTS code list from the bundled cis_knuts_ok.xml on the first call. It keeps the
 * entries in a static map keyed by each entry's code string, and every later call returns that
 * same map.
 */
package com.zallelia.isp.dao;

import com.zallelia.isp.pojo.KodNUTSPOJO;
import com.zallelia.isp.util.ImportExportUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Implementace pro ciselnik cis_knuts_ok.xml
 */
public final class KodNUTSDao {
	private static final Map KOD_NUTS = new HashMap();

	private static final Logger LOG = Logger.getLogger(KodNUTSDao.class);

	private KodNUTSDao() {

	}

	/**
	 * Synchronized, so concurrent first calls import only once. The empty map acts as the load
	 * flag, so an import that yields no entries runs again on the next call.
	 */
	public static synchronized Map getDatabase() {
		if (KOD_NUTS.size() == 0) {
			LOG.debug("Do import from XML ...");
			InputStream in = KodNUTSDao.class.getResourceAsStream("/com/zallelia/isp/data/cis_knuts_ok.xml");
			Object newData = ImportExportUtils.doImportFromXML(in);
			LOG.debug("Do save imported XML ...");
			List list = (List) newData;
			for (int i = 0; i < list.size(); i++) {
				KodNUTSPOJO pojo = (KodNUTSPOJO) list.get(i);
				KOD_NUTS.put(new String(pojo.getCode()), pojo);
			}
		}

		return KOD_NUTS;
	}
}
