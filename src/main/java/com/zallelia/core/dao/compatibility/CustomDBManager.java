package com.zallelia.core.dao.compatibility;

import com.zallelia.core.dao.AbstractDBManager;
import com.zallelia.core.exceptions.PersistenceException;
import com.zallelia.version.backend.CustomVersionManager;
import com.zallelia.version.backend.IVersionManager;

import org.apache.log4j.Logger;

/**
 * Concrete result of extending the {@link com.zallelia.core.dao.AbstractDBManager}.
 */
public class CustomDBManager extends AbstractDBManager {
    /** Reference to the logger. **/
    private static final Logger LOG = Logger.getLogger(CustomDBManager.class);

    /**
     * The method retrieves the user defined implementation of the IVersionManger.
     * @return returns the user defined implementation of the IVersionManger
     */    
    protected IVersionManager getVersionManager() {
        // A new version manager is created on every call; nothing here caches it.
        return new CustomVersionManager();
    }

    /**
     * Init JNDI database connection. This method should be used ONLY if different application must be
     * persisted to other database. By default this method is called with same values during the 
     * initialization from the 'DBManager.init(..)' static method.
     *
     * In case one application must be persisted to different databases within same application
     * this method should be used for each connection to allow appropriate DB state maintainance
     * and schema version consistency.
     *
     * @param jndiDataSourceName name of the JNDI data source to be used.
     * @throws PersistenceException in case connection cannot be established.
     */
    public void initJNDIDatabase(final String jndiDataSourceName, final String databaseType,
            final String applicationName, final String databaseDialect) throws PersistenceException {
        LOG.debug(new StringBuffer("initJNDIDatabase(").append(jndiDataSourceName).append(") ...").toString());
        
        // A null name leaves the current settings and data source untouched and returns without
        // error.
        if (jndiDataSourceName == null) {
            LOG.debug("null name passed as jndiDSName. Skipping init()...");
            return;
        }
        // An unchanged JNDI name skips everything, so a new application name, type or dialect
        // alone is not applied.
        if (jndiDataSourceName.equals(this.getJndiDSName())) {
            LOG.debug("Same name passed as jndiDSName. Skipping init()...");            
            return;
        }

        // first variables, then call initJNDI since it checks DBschema version.
        this.setApplicationName(applicationName);
        this.setDatabaseTypeName(databaseType);
        this.setDatabaseDialect(databaseDialect);
        this.setJndiDSName(jndiDataSourceName);
        // reset the version check result
        this.setDbVersionCheckResult(0);
        // The data source of the previous name is dropped before initialising for the new one.
        this.setDataSource(null);
        this.initJNDIDatabase();
    }
    
    /**
     * Init JDBC database connection. This method should be used ONLY if different application must be
     * persisted to other database. By default this method is called with same values during the 
     * initialization from the 'DBManager.init(..)' static method.
     *
     * In case one application must be persisted to different databases within same application
     * this method should be used for each connection to allow appropriate DB state maintainance
     * and schema version consistency.
     *
     * @param url URL of the database.
     * @param loginName database user name. 
     * @param password database user password.
     * @param jdbcDriver JDBC driver string
     * @param databaseType i.e. postgresql
     * @param databaseDialect i.e. postgresql dialect to be used by hibernate
     * @throws PersistenceException in case connection cannot be established.
     */
    public void initJDBCDatabase(final String url, final String loginName, final String password,
            final String jdbcDriver, final String databaseType, final String applicationName, 
            final String databaseDialect) throws PersistenceException {
        LOG.debug(new StringBuffer("initJDBCDatabase(").append(url).append(") ...").toString());

        // Only url is checked for null; null login, password or driver are appended as "null"
        // below.
        if (url == null) {
            LOG.debug("null name passed as url. Skipping init()...");
            return;
        }

        // Key made of url, login, password and driver joined by dots, e.g. "u", "a", "p", "d"
        // gives "u.a.p.d". A change in any one part forces re-initialisation.
        final String newJdbcName = new StringBuffer(url).append(".").append(loginName).append(".")
                .append(password).append(".").append(jdbcDriver).toString();

        // A matching key skips the setup, so a change of application name, type or dialect alone
        // is ignored.
        if (newJdbcName.equals(this.getJdbcName())) {
            LOG.debug("Same name passed as jdbcName. Skipping init()...");
            return;
        }

        // first variables, then call initJDBC since it checks DBschema version.
        this.setApplicationName(applicationName);
        this.setDatabaseTypeName(databaseType);
        this.setDatabaseDialect(databaseDialect);
        this.setJdbcName(newJdbcName);
        // reset the version check result
        this.setDbVersionCheckResult(0);
        this.setDataSource(null);
        this.setUrl(url);
        this.setLoginName(loginName);
        this.setPassword(password);
        this.setJdbcDriver(jdbcDriver);
        this.initJDBCDatabase();
    }
}
