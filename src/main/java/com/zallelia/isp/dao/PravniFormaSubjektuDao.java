/*
 * Loads the legal-form code list from cis_pfs_ok.xml once and caches it in a static map, keyed
 * both by code alone and by code with its submitter flag.
 */
package com.zallelia.isp.dao;

import com.zallelia.isp.pojo.PravniFormaSubjektuPOJO;
import com.zallelia.isp.util.ImportExportUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Implementace pro ciselnik cis_pfs_ok.xml
 */
public class PravniFormaSubjektuDao {
	private static final Map PR_FORMA = new HashMap();

	private static final Logger LOG = Logger.getLogger(PravniFormaSubjektuDao.class);

	private PravniFormaSubjektuDao() {

	}

	/**
	 * Synchronized lazy load: the import runs only while the map is empty, and every caller gets
	 * the same map back.
	 */
	public static synchronized Map getDatabase() {
		if (PR_FORMA.size() == 0) {
			LOG.debug("Do import from XML ...");
			InputStream in = KodStatuDao.class.getResourceAsStream("/com/zallelia/isp/data/cis_pfs_ok.xml");
			Object newData = ImportExportUtils.doImportFromXML(in);
			LOG.debug("Do save imported XML ...");
			List list = (List) newData;
			for (int i = 0; i < list.size(); i++) {
				PravniFormaSubjektuPOJO pojo = (PravniFormaSubjektuPOJO) list.get(i);
				
				PR_FORMA.put(pojo.getCode(), pojo);
				// String concatenation turns the boolean into "true" or "false", so code "101"
				// marked as a submitter is also stored under "101|true". Callers can then check
				// that a form is allowed for that role.
				PR_FORMA.put(pojo.getCode() + "|" + pojo.isPredkladatel(), pojo);
			}
		}
		return PR_FORMA;
	}
}
