package com.zallelia.core.dao;

import com.zallelia.core.exceptions.PersistenceException;
import com.zallelia.version.backend.IVersionManager;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.commons.dbcp.ConnectionFactory;
import org.apache.commons.dbcp.DriverManagerConnectionFactory;
import org.apache.commons.dbcp.PoolableConnectionFactory;
import org.apache.commons.dbcp.PoolingDataSource;
import org.apache.commons.pool.ObjectPool;
import org.apache.commons.pool.impl.GenericObjectPool;
import org.apache.log4j.Logger;

/**
 * This class implements the db conn. factory
 * 
 * There are two ways how to use this class: i) Connections from Application
 * server data source (JNDI) ii) Connections from embedded pooled jdbc
 * connections
 * 
 * Manager can be initialized with either initJDBCDatabase() or
 * initJNDIDatabase().
 */
public abstract class AbstractDBManager implements IDBManager {
	private static final Logger LOG = Logger
			.getLogger(AbstractDBManager.class);

	private String jndiDSName = null;

	private String jdbcName = null;

	private String jdbcDriver = null;

	private DataSource dataSource = null;

	private String dbVersionCheckResultStr = null;

	/**
	 * 0 means not checked yet, 1 a passed check and -1 a failed one.
	 */
	private int dbVersionCheckResult = 0;

	private String applicationName;

	private String databaseTypeName;

	private String databaseDialect;

	private String url = null;

	private String loginName = null;

	private String password = null;

	private String activeConntectionMethod = null;

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @param dbVersionCheckResult
	 *            The dbVersionCheckResult to set.
	 */
	public void setDbVersionCheckResult(int dbVersionCheckResult) {
		this.dbVersionCheckResult = dbVersionCheckResult;
	}

	/**
	 * Returns the version manager to be used
	 * 
	 * @return version manager
	 */
	protected abstract IVersionManager getVersionManager();

	private List initScripts = new ArrayList();

	/**
	 * JNDI implementation. Looks up the data source by its JNDI name and
	 * checks the database version. Must be called before everything else.
	 */
	public void initJNDIDatabase() throws PersistenceException {
		try {
			LOG.debug("JNDI lookup, reading initial context ...");
			InitialContext ctx = new InitialContext();
			LOG.debug("JNDI lookup successfull. Looking up the DS...");
			Object ds;
			// The context is closed once the lookup is done, found or not. An object that is not a
			// DataSource fails the cast and is reported as PersistenceException.
			try {
				ds = ctx.lookup(getJndiDSName());
			} finally {
				ctx.close();
			}
			LOG.debug("Found data source : " + ds);
			dataSource = (DataSource) ds;
			setActiveConntectionMethod("JNDI");
		} catch (Exception e) {
			LOG.fatal("Cannot initialize data source." + e);
			throw new PersistenceException("Cannot initialize data source."
					+ e, e);
		}
		LOG.debug("init(): DB version check ...");

		// Fails through checkInit unless application name, database type and dialect were set
		// before init.
		checkAndUpdateDatabaseVersion();
	}

	/**
	 * Performs all necessary prerequisites to get JDBC initialized.
	 * 
	 * @throws PersistenceException
	 *             if configuration of the connection pool fails.
	 */
	public void initJDBCDatabase() throws PersistenceException {
		try {
			LOG.debug("Finding connector class ...");
			try {
				// Loading the driver class registers it with DriverManager, which
				// DriverManagerConnectionFactory relies on.
				Class.forName(getJdbcDriver()).newInstance();
			} catch (Exception e) {
				throw new PersistenceException(
						"Cannot initialize database connector "
								+ getJdbcDriver(), e);
			}
			// configure pooling
			ObjectPool connectionPool = new GenericObjectPool(null);

			ConnectionFactory connectionFactory = new DriverManagerConnectionFactory(
					getUrl(), getLoginName(), getPassword());

			// the factory registers itself with the pool
			try {
				// Arguments are no statement pool, no validation query, not read-only, and
				// autocommit on. Pooled connections therefore start in autocommit mode, which
				// writeBlob and finalizeConnection depend on.
				new PoolableConnectionFactory(connectionFactory,
						connectionPool, null, null, false, true);
			} catch (Exception ex) {
				throw new PersistenceException(
						"Cannot create poolable connection factory.", ex);
			}
			// now making pooling data source
			dataSource = new PoolingDataSource(connectionPool);
			LOG.debug("Found data source : " + dataSource);
			setActiveConntectionMethod("JDBC");
		} catch (Exception e) {
			LOG.fatal("Cannot initialize data source." + e, e);
			throw new PersistenceException("Cannot initialize data source." + e,
					e);
		}
		LOG.debug("init(): DB version check ...");

		// The version check runs after the data source is set. If the check fails, the data source
		// stays set and connections can still be taken.
		checkAndUpdateDatabaseVersion();
	}

	/**
	 * @return result of the last version check: 1 if OK, -1 if it failed, 0
	 *         if not checked yet.
	 */
	public int getDbVersionCheckResult() {
		return dbVersionCheckResult;
	}

	/**
	 * @return description of the last version check result.
	 */
	public String getDbVersionCheckResultStr() {
		return dbVersionCheckResultStr;
	}

	/**
	 * @return java.sql.Connection from data sourece
	 * @throws PersistenceException
	 *             if Connector is not initialized yet or the connection
	 *             cannot be obtained.
	 */
	public Connection getPooledConnection() throws PersistenceException {
		// Neither init method has completed yet, or clearSettings ran since.
		if (dataSource == null)
			throw new PersistenceException(
					"Database connection was not initialized yet. Use init() first",
					null);
		try {
			Connection con = dataSource.getConnection();
			try {
				// Init scripts run on every connection handed out, not once per pool. A failing
				// script or a null list is only logged, and the connection is still returned,
				// possibly with only some scripts applied.
				if (initScripts.size() > 0) {
					Statement stmt = con.createStatement();
					try {
						for (int i = 0; i < initScripts.size(); i++)
							stmt.execute((String) initScripts.get(i));
					} finally {
						stmt.close();
					}
					return con;
				}
			} catch (Exception e) {
				LOG.warn("Error while executing init scripts!", e);
			}
			return con;
		} catch (SQLException e) {
			LOG.error("Cannot get connection." + e, e);
			throw new PersistenceException("Cannot get connection." + e, e);
		}
	}

	/**
	 * @return versioning log id
	 * @throws PersistenceException
	 */
	public long checkAndUpdateDatabaseVersion() throws PersistenceException {
		LOG.debug("db conn initialized, checking version for : "
				+ applicationName);
		checkInit();
		long res = 0;
		try {
			res = getVersionManager().checkAndUpdateDatabaseVersion(
					applicationName, databaseTypeName, databaseDialect);
		} catch (PersistenceException e) {
			// Only PersistenceException records -1. Any other exception leaves the previous result
			// in place.
			dbVersionCheckResult = -1;
			dbVersionCheckResultStr = e.getMessage();
			throw e;
		}
		dbVersionCheckResult = 1;
		dbVersionCheckResultStr = "OK";
		return res;
	}

	/**
	 * @return Returns the jndiDSName.
	 */
	public String getJndiDSName() {
		return jndiDSName;
	}

	/**
	 * Clears the data source and the connection settings.
	 */
	public void clearSettings() {
		// Driver, URL, credentials, type, dialect and the last check result are kept.
		// getPooledConnection throws until an init method or setDataSource runs again.
		dataSource = null;
		jndiDSName = null;
		jdbcName = null;
		applicationName = null;
	}

	/**
	 * Checks and updates DB state variables.
	 * 
	 * @throws PersistenceException
	 */
	public void updateDBStateVariables() throws PersistenceException {
		try {
			// Unlike checkAndUpdateDatabaseVersion, this skips checkInit, ignores the returned
			// versions and records -1 for any exception.
			getVersionManager().getNewVersions(applicationName, databaseTypeName,
					databaseDialect);
			dbVersionCheckResult = 1;
			dbVersionCheckResultStr = "OK";
		} catch (Exception e) {
			dbVersionCheckResult = -1;
			dbVersionCheckResultStr = e.getMessage();
			throw new PersistenceException("Cannot check DB status", e);
		}
	}

	/**
	 * @throws PersistenceException
	 *             if application name, database type or dialect is not set.
	 */
	private void checkInit() throws PersistenceException {
		if (applicationName != null && databaseTypeName != null
				&& databaseDialect != null)
			return;
		String exString = "checkInit(): DBManager is not initialized yet. Perform init() first!\nEnv dump: appName="
				+ applicationName
				+ ", databaseTypeName="
				+ databaseTypeName
				+ ", databaseDialect=" + databaseDialect;
		throw new PersistenceException(exString, new Exception(exString));
	}

	public void setInitScript(List initScript) {
		// Same field as setInitScripts. The list is held by reference, so later changes apply to
		// the next connection handed out.
		this.initScripts = initScript;
	}

	/**
	 * @return Returns the applicationName.
	 */
	public String getApplicationName() {
		return applicationName;
	}

	/**
	 * @param applicationName
	 *            The applicationName to set.
	 */
	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	/**
	 * @return Returns the databaseDialect.
	 */
	public String getDatabaseDialect() {
		return databaseDialect;
	}

	/**
	 * @param databaseDialect
	 *            The databaseDialect to set.
	 */
	public void setDatabaseDialect(String databaseDialect) {
		this.databaseDialect = databaseDialect;
	}

	/**
	 * @return Returns the databaseTypeName.
	 */
	public String getDatabaseTypeName() {
		return databaseTypeName;
	}

	/**
	 * @param databaseTypeName
	 *            The databaseTypeName to set.
	 */
	public void setDatabaseTypeName(String databaseTypeName) {
		this.databaseTypeName = databaseTypeName;
	}

	/**
	 * @return Returns the dataSource.
	 */
	public DataSource getDataSource() {
		return dataSource;
	}

	/**
	 * @param dataSource
	 *            The dataSource to set.
	 */
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * @return Returns the initScripts.
	 */
	public List getInitScripts() {
		return initScripts;
	}

	/**
	 * @param initScripts
	 *            The initScripts to set.
	 */
	public void setInitScripts(List initScripts) {
		this.initScripts = initScripts;
	}

	/**
	 * @return Returns the jdbcName.
	 */
	public String getJdbcName() {
		return jdbcName;
	}

	/**
	 * @param jdbcName
	 *            The jdbcName to set.
	 */
	public void setJdbcName(String jdbcName) {
		this.jdbcName = jdbcName;
	}

	/**
	 * @param jndiDSName
	 *            The jndiDSName to set.
	 */
	public void setJndiDSName(String jndiDSName) {
		this.jndiDSName = jndiDSName;
	}

	/**
	 * @return Returns the jdbcDriver.
	 */
	public String getJdbcDriver() {
		return jdbcDriver;
	}

	/**
	 * @param jdbcDriver
	 *            The jdbcDriver to set.
	 */
	public void setJdbcDriver(String jdbcDriver) {
		this.jdbcDriver = jdbcDriver;
	}

	/**
	 * @return Returns the activeConntectionMethod.
	 */
	public String getActiveConntectionMethod() {
		return activeConntectionMethod;
	}

	/**
	 * @param activeConntectionMethod
	 *            The activeConntectionMethod to set.
	 */
	public void setActiveConntectionMethod(String activeConntectionMethod) {
		this.activeConntectionMethod = activeConntectionMethod;
	}

}
