package com.zallelia.core.dao;

import com.zallelia.core.exceptions.PersistenceException;

import java.sql.Connection;

/**
 * Interface class for DBManager bean(Get only methods).
 */ 
public interface IDBManager 
{	
	/**
	 * @see AbstractDBManager#getDbVersionCheckResult()
	 */
	int getDbVersionCheckResult();
	
	/**
	 * @see AbstractDBManager#getDbVersionCheckResultStr()
	 */ 
	String getDbVersionCheckResultStr();
	
	/**
	 * @see AbstractDBManager#getPooledConnection()
	 */
	Connection getPooledConnection() throws PersistenceException;
}
