/*
 * Loads the tariff tree from tarifs.xml once and flattens it into a static map. The import must
 * return an ISPSPPOJO root. For each ISP type it walks the AA0129, AA0127 and AA0128 levels in
 * nesting order. It stores each AA0138 object under "type|AA0127|AA0128|AA0129" and records the
 * maxima of each level under marker keys. Every later call returns the same map.
 */
package com.zallelia.isp.dao;

import com.zallelia.isp.pojo.AA0127POJO;
import com.zallelia.isp.pojo.AA0128POJO;
import com.zallelia.isp.pojo.AA0129POJO;
import com.zallelia.isp.pojo.AA0138POJO;
import com.zallelia.isp.pojo.ISPSPPOJO;
import com.zallelia.isp.pojo.ISPTypePOJO;
import com.zallelia.isp.util.ImportExportUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TarifDao {
	private static final Map ISP_TYPE = new HashMap();
	
	private static final Logger LOG = Logger.getLogger(TarifDao.class);

	private TarifDao() {
		
	}

	public static synchronized Map getDatabase() {
		if (ISP_TYPE.size() == 0) {
			LOG.debug("Do import from XML ...");
			InputStream in = TarifDao.class.getResourceAsStream("/com/zallelia/isp/data/tarifs.xml");
			Object newData = ImportExportUtils.doImportFromXML(in);
			LOG.debug("Do save imported XML ...");
			ISPSPPOJO isps = (ISPSPPOJO) newData;
			
			List list = isps.getIspTypes();
			for (int i = 0; i < list.size(); i++) {
				ISPTypePOJO pojoISP = (ISPTypePOJO) list.get(i);
				// maxima se sleduji pro kazdy typ ISP zvlast
				short currentValue = -1;
				short current_aa0127 = -1;
				short current_aa0128 = -1;
				List aa0129L = pojoISP.getAA0129();
				for (int k = 0; k < aa0129L.size(); k++) {
					AA0129POJO pojoAA0129 = (AA0129POJO) aa0129L.get(k);
					
					List aa0127L = pojoAA0129.getAA0127();
					// The map is rewritten only when a higher value appears, so it always holds
					// the largest seen so far: AA0129 values 2, 5, 3 store 2, then 5, and leave 5.
					// Marker keys keep a space after the bar, as in "T| maxAA0129".
					if (currentValue < pojoAA0129.getAa0129()) {
						currentValue = pojoAA0129.getAa0129();
						ISP_TYPE.put(pojoISP.getIspType() + "| maxAA0129", new Short(currentValue));
					}
					
					for (int l = 0; l < aa0127L.size(); l++) {
						AA0127POJO pojoAA0127 = (AA0127POJO) aa0127L.get(l);
						List aa0128L = pojoAA0127.getAA0128();
						
						if (current_aa0127 < pojoAA0127.getAa0127()) {
							current_aa0127 = pojoAA0127.getAa0127();
							ISP_TYPE.put(pojoISP.getIspType() + "| maxAA0127", new Short(current_aa0127));
						}
						
						for (int m = 0; m < aa0128L.size(); m++) {
							AA0128POJO pojoAA0128 = (AA0128POJO) aa0128L.get(m);
							
							if (current_aa0128 < pojoAA0128.getAa0128()) {
								current_aa0128 = pojoAA0128.getAa0128();
								ISP_TYPE.put(pojoISP.getIspType() + "| maxAA0128", new Short(current_aa0128));
							}
							
							// the highest AA0128 under this AA0127 and AA0129
							String maxKey = pojoISP.getIspType() + "| maxAA0128|" + pojoAA0127.getAa0127()
									+ "|" + pojoAA0129.getAa0129();
							// Unlike the running counters above, this maximum is read back from
							// the map, so it is kept separately for each AA0127 and AA0129 pair.
							Short max = (Short) ISP_TYPE.get(maxKey);
							if (max == null || max.shortValue() < pojoAA0128.getAa0128()) {
								ISP_TYPE.put(maxKey, new Short(pojoAA0128.getAa0128()));
							}

							AA0138POJO pojoAA0138 = pojoAA0128.getAA0138();
							
							// Type T with AA0127 1, AA0128 4 and AA0129 2 gives the key "T|1|4|2",
							// so the key order differs from the loop order. A repeated combination
							// overwrites the earlier AA0138.
							String key = new String(pojoISP.getIspType() + "|" + pojoAA0127.getAa0127() + "|" 
									+ pojoAA0128.getAa0128() + "|" +  pojoAA0129.getAa0129());
							ISP_TYPE.put(key , pojoAA0138);

						}
							
					}
				}
			}
		}
		return ISP_TYPE;
	}
}
