/*
 * Supplies the shared DBManager singleton as the database manager for the SQL-based version DAO.
 */
package com.zallelia.version.dao;

import com.zallelia.core.dao.IDBManager;
import com.zallelia.core.dao.compatibility.DBManager;

public class CustomSQLVersionDAO extends AbstractSQLVersionDAO {

	protected IDBManager getDBManager(){
		return DBManager.getSingleton();
	}
  
}
