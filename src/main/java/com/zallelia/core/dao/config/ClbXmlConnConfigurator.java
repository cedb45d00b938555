package com.zallelia.core.dao.config;

import com.zallelia.core.backend.ConfigManager;
import com.zallelia.core.exceptions.BackendLogicException;

import org.apache.avalon.framework.configuration.Configuration;
import org.apache.log4j.Logger;

/**
 * Config file connection Configurator.
 */
public class ClbXmlConnConfigurator implements IConnectionConfigurator {
    private static final Logger LOG = Logger.getLogger(ClbXmlConnConfigurator.class);

    /** Is JNDI to be used. */
    private boolean jndiActive = false;
    /** Is JDBC to be used. */
    private boolean jdbcActive = false;
    /** Database dialect. */
    private String dbDialect;
    /** Database type. */
    private String dbTypeName;
    /** JNDI datasource name. */
    private String jndiDSName;

    /** JDBC driver.  */
    private String jdbcDriver;
    /** JDBC URL.  */
    private String jdbcUrl;
    /** JDBC user name. */
    private String jdbcUserName;
    /** JDBC password. */
    private String jdbcPassword;

    /**
     * Constructor loading properties from the configuration xml-file.
     *
     * @throws BackendLogicException in case of errors reading config.
     */
    public ClbXmlConnConfigurator() throws BackendLogicException {
        super();

        // Settings are read during construction, so a configuration error means no instance is
        // created.
        loadConfigData();
    }

    private void loadConfigData() throws BackendLogicException {
        LOG.debug("loadConfigData(): Loading config file ...");
        
        try {
            // get db type name
            LOG.debug("Reading DB settings ...");
            // The "active" attribute names the child of "database" holding the settings, e.g.
            // active="x" selects database/x.
            dbTypeName = ConfigManager.getConfigManager().getConfiguration()
                    .getChild("database").getAttribute("active", "");
            // A missing attribute yields the "" default, so missing and empty are rejected alike.
            if ((dbTypeName == null) || (dbTypeName.length() == 0)) {
                LOG.error(
                        "No active database selected. Please configure application correctly:\n"
                                + " config.xml file, node \"xml/zallelia/database\", attribute \"active\"");
                throw new BackendLogicException(
                        "Wrong configuration, cannot determine active DB type.",
                        new Exception());
            }

            // get db dialect
            LOG.debug("Determining active database dialect ...");
            Configuration cfg = ConfigManager.getConfigManager()
                    .getConfiguration().getChild("database").getChild(dbTypeName);
            // The dialect is read from the selected database element, not from "database" itself.
            dbDialect = cfg.getAttribute("dialect", "");
            if ((dbDialect == null) || (dbDialect.length() == 0)) {
                LOG
                        .error("No active database dialect selected. Please configure application correctly:\n"
                                        + " config.xml file, node \"xml/zallelia/database/<selected_db_type>\","
                                        + " attribute \"dialect\"");
                throw new BackendLogicException(
                        "Wrong configuration, cannot determine active DB type.",
                        new Exception());
            }

            // Any dataSource child selects JNDI; otherwise JDBC settings are required. Exactly one
            // flag ends up true.
            if (cfg.getChildren("dataSource").length > 0) {
                jdbcActive = false;
                jndiActive = true;
                configureJNDI(cfg);
            } else {
                jdbcActive = true;
                jndiActive = false;
                configureJDBC(cfg);
            }
        } catch (BackendLogicException e) {
            // Configuration errors keep their specific message; any other failure is wrapped with
            // a generic one.
            throw e;
        } catch (Exception e) {
            LOG.debug("Cannot read config data", e);
            throw new BackendLogicException("Cannot read config data", e);
        }
    }
    
    private void configureJNDI(final Configuration cfg) throws BackendLogicException {
        // datasource name
        StringBuffer errorMsg;
        try {
            // No default is given, so a missing jndiName makes getAttribute throw, which becomes a
            // BackendLogicException.
            jndiDSName = cfg.getChild("dataSource").getAttribute("jndiName");
        } catch (Exception e) {
            errorMsg = new StringBuffer(
                    "Cannot get connection settings (datasource name). ").append(
                    "Please check configuration file node 'xml/zallelia/database/dataSource@jndiName'")
                    .append(e);
            throw new BackendLogicException(errorMsg.toString(), e);
        }
    }
    
    /**
     * Private, so a subclass method with the same name does not replace it; it always runs from
     * this constructor.
     */
    private void configureJDBC(final Configuration cfg) throws BackendLogicException {
        // jdbc connection string
        StringBuffer errorMsg;
        try {
            // URL, driver and login name have no default and a missing one aborts loading; only
            // the password defaults to empty.
            jdbcUrl = cfg.getChild("connectString").getAttribute("string");
        } catch (Exception e) {
            errorMsg = new StringBuffer(
                    "Cannot get connection settings (connection string). ").append(
                    "Please check configuration file node 'xml/zallelia/database/connectString@string'")
                    .append(e);
            throw new BackendLogicException(errorMsg.toString(), e);
        }

        // jdbc driver
        try {
            jdbcDriver = cfg.getChild("driver").getAttribute("class");
        } catch (Exception e) {
            errorMsg = new StringBuffer(
                    "Cannot get connection settings (driver class). ").append(
                    "Please check configuration file node 'xml/zallelia/database/driver@class'").append(e);
            throw new BackendLogicException(errorMsg.toString(), e);
        }

        // jdbc name
        try {
            jdbcUserName = cfg.getChild("login").getAttribute("name");
        } catch (Exception e) {
            errorMsg = new StringBuffer(
                    "Cannot get connection settings (login name). ").append(
                    "Please check configuration file node 'xml/zallelia/database/login@name'")
                    .append(e);
            throw new BackendLogicException(errorMsg.toString(), e);
        }

        // jdbc password
        // note that the password is not mandatory field
        jdbcPassword = cfg.getChild("login").getAttribute("password", "");
    }

    /**
     * Check whether JNDI is to be used.
     * @return true in case JNDI is used.
     */
    public boolean isJNDIActive() {
        return jndiActive;
    }

    /**
     * Check whether JDBC is to be used.
     * @return true in case JDBC is used.
     */
    public boolean isJDBCActive() {
        return jdbcActive;
    }

    /**
     * Sets whether JDBC is used.
     * @param jdbcActive true for jdbc.
     */
    protected void setJDBCActive(final boolean jdbcActive) {
        // Protected setters let subclasses change the mode after loading; nothing here keeps the
        // two flags exclusive.
        this.jdbcActive = jdbcActive;
    }

    /**
     * Sets whether JNDI is used.
     * @param jndiActive true for JNDI.
     */
    protected void setJNDIActive(final boolean jndiActive) {
        this.jndiActive = jndiActive;
    }

    /**
     * Named database dialect.
     * @return database dialect name.
     */
    public String getDBDialect() {
        return dbDialect;
    }

    /**
     * Name of the database type (i.e. 'oracle', 'postgresql', etc).
     * @return name of the database type (i.e. 'oracle', 'postgresql', etc).
     */
    public String getDBTypeName() {
        return dbTypeName;
    }

    /**
     * Name of the JNDI datasource.
     * @return name of the JNDI datasource.
     */
    public String getJndiDSName() {
        return jndiDSName;
    }

    /**
     * Retrieves JDBC JDBC driver.
     * @return JDBC driver class name.
     */
    public String getJdbcDriver() {
        return jdbcDriver;
    }

    /**
     * Returns JDBC URL.
     * @return JDBC URL.
     */
    public String getJdbcURL() {
        return jdbcUrl;
    }

    /**
     * Retrieves JDBC user.
     * @return JDBC user login.
     */
    public String getJdbcUserName() {
        return jdbcUserName;
    }

    /**
     * Retrieves JDBC user password.
     * @return JDBC user password.
     */
    public String getJdbcPassword() {
        return jdbcPassword;
    }

    /**
     * Sets jdbc password.
     * @param jdbcPassword jdbc password.
     */
    protected void setJdbcPassword(final String jdbcPassword) {
        this.jdbcPassword = jdbcPassword;
    }

    /**
     * Sets JDBC user login name.
     * @param jdbcUserName JDBC user login name.
     */
    protected void setJdbcUserName(final String jdbcUserName) {
        this.jdbcUserName = jdbcUserName;
    }

    /**
     * Sets JNDI datasource name.
     * @param jndiDSName JNDI datasource name.
     */
    protected void setJndiDSName(final String jndiDSName) {
        this.jndiDSName = jndiDSName;
    }
}
