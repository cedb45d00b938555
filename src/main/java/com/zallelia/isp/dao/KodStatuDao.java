/*
 * Loads the country code list from cis_kodstatu_ok.xml on the first call and caches the entries in
 * a static map keyed by each entry's code.
 */
package com.zallelia.isp.dao;

import com.zallelia.isp.pojo.KodStatuPOJO;
import com.zallelia.isp.util.ImportExportUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Implementace pro ciselnik cis_kodstatu_ok.xml
 */
public class KodStatuDao {
	private static final Map KOD_STATU = new HashMap();
	
	private static final Logger LOG = Logger.getLogger(KodStatuDao.class);

	private KodStatuDao() {
		
	}

	/**
	 * Synchronized, so only one thread imports. The empty-map check is the load flag, so an import
	 * with no entries is retried on the next call. Duplicate codes keep the last entry, and
	 * callers share the returned map.
	 */
	public static synchronized Map getDatabase() {
		if (KOD_STATU.size() == 0) {
			LOG.debug("Do import from XML ...");
			InputStream in = KodStatuDao.class.getResourceAsStream("/com/zallelia/isp/data/cis_kodstatu_ok.xml");
			Object newData = ImportExportUtils.doImportFromXML(in);
			LOG.debug("Do save imported XML ...");
			List list = (List) newData;
			for (int i = 0; i < list.size(); i++) {
				KodStatuPOJO pojo = (KodStatuPOJO) list.get(i);
				KOD_STATU.put(pojo.getCode(), pojo);
			}
		}
		return KOD_STATU;
	}
}
