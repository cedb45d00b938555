/*
 * Lazily fills a shared static map from a bundled XML list of ZamestnaniPOJO records and returns
 * that same map on every call. Each record is stored once per mode flag it has set, keyed by its
 * code, a pipe and the mode constant.
 */
package com.zallelia.isp.dao;

import com.zallelia.isp.parser.ISPParserConstants;
import com.zallelia.isp.pojo.ZamestnaniPOJO;
import com.zallelia.isp.util.ImportExportUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public final class ZamestnaniDao {
    /**
     * database
     */
     private final static Map ZAMESTNANI = new HashMap();
  
    /**
     * hidden constructor
     */
    private ZamestnaniDao() {

    }
  
    private static final Logger LOG = Logger.getLogger(ZamestnaniDao.class);

    /**
     * Returns Map with all zamestnani with right FLAG
     * 
     * key: code|flag
     * 
     * flag 1: ISP, flag 2: ISSPR, flag 3: ISPVP
     */
    public static synchronized Map getDatabase() {
        // Loading runs only while the map is empty, so an import that yields no records is tried
        // again on the next call.
        if (ZAMESTNANI.size() == 0) {

            final InputStream is = ZamestnaniDao.class.getResourceAsStream("/com/zallelia/isp/data/cis_zamestnani_ok.xml");
            LOG.debug("Do import from XML ...");
            final Object impData = ImportExportUtils.doImportFromXML(is);
            LOG.debug("Do save imported XML ...");
            List list = (List) impData;
            ZamestnaniPOJO pojo;
            
            for (int i = 0 ; i < list.size(); i++) {
                pojo = (ZamestnaniPOJO) list.get(i);
                int mode = 0;
                // The three checks are independent: a record flagged for two modes is stored under
                // two keys, and a later record with the same key replaces it.
                if ((pojo.isIsp()) == true ) { mode = ISPParserConstants.MODE_ISP; ZAMESTNANI.put(pojo.getCode()+ "|" + mode, pojo); }
                if ((pojo.isIsspr()) == true ) { mode = ISPParserConstants.MODE_ISSPR; ZAMESTNANI.put(pojo.getCode()+ "|" + mode, pojo); }
                if ((pojo.isIspvp()) == true ) { mode = ISPParserConstants.MODE_ISPVP; ZAMESTNANI.put(pojo.getCode()+ "|" + mode, pojo);}
            }
        }


        return ZAMESTNANI;
    }

}
