package com.zallelia.core.dao;

import com.zallelia.core.exceptions.PersistenceException;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

/**
 * This class implements the db conn. factory w/o version chacks,
 * this is not a DBVersionManager, but it behaves basically like one. 
 */
public class AbstractLightDBManager implements IDBManager
{
	private static final Logger LOG = Logger.getLogger(AbstractLightDBManager.class);
	
	/**
	 * @return 0
	 */
	public int getDbVersionCheckResult()
	{
		// 0 matches AbstractDBManager's value for a check that has not run, since no check ever
		// runs here.
		return 0;
	}
	
	/**
	 * @return fixed message saying that version checks are not implemented
	 */ 
	public String getDbVersionCheckResultStr()
	{
		return "DB version checks not implemented.";
	}
	
	/**
	 * @see IDBManager#getPooledConnection()
	 */
	public Connection getPooledConnection() throws PersistenceException
	{
		try
		{
			// There is no null check, so calling this before setDataSource throws
			// NullPointerException instead of PersistenceException.
			return dataSource.getConnection();
		}
		catch (SQLException e)
		{
			LOG.error("Can't get new connection from data source.",e);
			throw new PersistenceException("Can't get new connection from data source.",e);
		}
	}
	
	private DataSource dataSource;

	public DataSource getDataSource()
	{
		return dataSource;
	}

	public void setDataSource(DataSource dataSource)
	{
		this.dataSource = dataSource;
	}

}
