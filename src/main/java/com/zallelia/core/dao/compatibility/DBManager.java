package com.zallelia.core.dao.compatibility;

import com.zallelia.core.dao.config.IConnectionConfigurator;
import com.zallelia.core.exceptions.PersistenceException;

import java.sql.Connection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Compatibility class for all previous versions.
 */

public final class DBManager {

    /** Reference to the logger. **/
    private static final Logger LOG = Logger.getLogger(DBManager.class);    
    
    /** Instance of the singleton class */
    private static CustomDBManager singleton;

    /*
     * For simplicity, we create a static instance
     * here.
     */
    static {
        // Created once when the class loads and never reassigned, so getSingleton never returns
        // null.
        singleton = new CustomDBManager();
    }
    /**
     * Static facade over one shared CustomDBManager; settings changed through any caller apply to
     * every other caller.
     */
    private DBManager() {
        // intentionally private to allow instantiation only within this class.
    }
    /**
     * Returns reference of the instantiated class
     * @return reference of the instantiated class
     */
    public static CustomDBManager getSingleton() {
        return singleton;
    }

    /**
     * Initializes DBManager. Connects to JNDI datasource or to JDBC datasource. Reference to the 
     * data source will refer to connection to the database.
     *
     * @param applicationName application name to be set to the Hibernate for customization
     * inside DB triggers or stored procedures.
     *
     *
     * @throws PersistenceException in case connection cannot be established.
     */
    public static void init(final String applicationName, final IConnectionConfigurator config)
            throws PersistenceException {
        // The schema version check is enabled by default.
        DBManager.init(applicationName, config, true);
    }

    /**
     * Initializes DBManager. Connects to JNDI datasource or to JDBC datasource. Reference to the
     * data source will refer to connection to the database.
     *
     * @param applicationName application name to be set to the Hibernate for customization
     * inside DB triggers or stored procedures.
     * @param checkDBSchema false means that DB schema version check will be skipped.
     *
     * @throws PersistenceException in case connection cannot be established.
     */
    public static void init(final String applicationName,
                final IConnectionConfigurator config, final boolean checkDBSchema)
        throws PersistenceException {
        LOG.debug("init(): Initializing DBManager ...");

        // JDBC is tried first, so a configurator reporting both modes active gets JDBC.
        if (config.isJDBCActive()) {
            getSingleton().initJDBCDatabase(config.getJdbcURL(),
                            config.getJdbcUserName(),
                            config.getJdbcPassword(),
                            config.getJdbcDriver(),
                            config.getDBTypeName(),
                            applicationName,
                            config.getDBDialect());
        } else if (config.isJNDIActive()) {
            getSingleton().initJNDIDatabase(config.getJndiDSName(),
                            config.getDBTypeName(),
                            applicationName,
                            config.getDBDialect());
        } else {
            // With neither mode active, init only logs and returns without throwing, and the
            // schema check is skipped.
            LOG.fatal("init(): Unknown connection method used (JNDI or JDBC expected)."
                    + " Cannot initialize DBManager().");
            return;
        }

        // If the init call above returned early on a null or unchanged name, this check runs
        // against the settings already in place.
        if (checkDBSchema) {
            LOG.debug("init(): DB version check ...");
            DBManager.checkAndUpdateDatabaseVersion();
        }
    }

    /**
     * Returns the stored result of the dbVersion check method.
     * @return result code of the dbVersion check method.
     */
    public static int getDbVersionCheckResult() {
        return getSingleton().getDbVersionCheckResult();
    }

    /**
     * Transforms from stored values into user understandable string.
     * @return <code>String</code> representation of the dbVersion check method result.
     */
    public static String getDbVersionCheckResultStr() {
        return getSingleton().getDbVersionCheckResultStr();
    }

    /**
     * Provides a connection from the pool.
     *
     * @return Connection to the datasource.
     */
    public static Connection getPooledConnection() throws PersistenceException {
        return getSingleton().getPooledConnection();
    }

    /**
     * Checks version compatibility between data store and current application. After it will
     * find out that schema is outdated, tries to update it using schema definitions, provided
     * with application code.
     *
     * @return resulting version of the database which was found during the compatibility check.
     *
     * @throws PersistenceException if some errors occured while checking DB schema version or
     * applying schema updates. The result of the check is available through
     * {@link DBManager#getDbVersionCheckResult()}.
     */
    public static long checkAndUpdateDatabaseVersion() throws PersistenceException {
        return getSingleton().checkAndUpdateDatabaseVersion();
    }

    /**
     * Returns data source name of the connection.
     * @return data source name of the connection.
     */
    public static String getJndiDSName() {
        return getSingleton().getJndiDSName();
    }

    /**
     * Makes singleton ready to accept different connections for different set of entities.
     */
    public static void clearSettings() {
        getSingleton().clearSettings();
    }

    /**
     * Updates variables, which indicate whether database state is ready for work (it is initialized,
     * connect to correct data source, etc).
     *
     * @throws PersistenceException in case database cannot be connected.
     */
    public static void updateDBStateVariables() throws PersistenceException {
        getSingleton().updateDBStateVariables();
    }

    /**
     * Allows to set special statements to be executed upon connection opening.
     * @param initScript sql statements to be executed upon connection opening
     */
    public static void setInitScript(final List initScript) {
        getSingleton().setInitScript(initScript);
    }
}
