package com.zallelia.junit.dao;

import com.zallelia.core.dao.IDBManager;
import com.zallelia.core.dao.compatibility.DBManager;

/**
 * This class adapt {@link AbstractJUnitDAO} to custom (singleton) DBManager usage.
 *
 */
public class CustomJUnitDAO extends AbstractJUnitDAO {

	/**
	 * Every instance shares the one DBManager singleton for its connections.
	 */
	@Override
	protected IDBManager getDBManager() {
		return DBManager.getSingleton();
	}

}
