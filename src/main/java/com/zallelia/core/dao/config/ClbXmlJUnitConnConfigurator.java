package com.zallelia.core.dao.config;

import com.zallelia.core.backend.ConfigManager;
import com.zallelia.core.exceptions.BackendLogicException;

import org.apache.avalon.framework.configuration.Configuration;
import org.apache.log4j.Logger;

/**
 * Config file connection Configurator.
 */
public class ClbXmlJUnitConnConfigurator extends ClbXmlConnConfigurator {
    private static final Logger LOG = Logger.getLogger(ClbXmlJUnitConnConfigurator.class);

    /**
     * Constructor loading properties from the configuration xml-file.
     *
     * @throws BackendLogicException in case of errors reading config.
     */
    public ClbXmlJUnitConnConfigurator() throws BackendLogicException {
        // The base constructor has already read and validated the active database section; it
        // throws if that section is incomplete.
        super();
        setJNDIActive(false); // DO NOT USE JNDI PERIOD. 
        setJDBCActive(true); // DO NOT USE JNDI PERIOD.

        loadJUnitConfigData();
    }

    private void loadJUnitConfigData() throws BackendLogicException {
        LOG.debug("loadJUnitConfigData(): Loading config file ...");

        // get junit config data
        Configuration cfg = ConfigManager.getConfigManager().getConfiguration().getChild("jUnit");

        // Only login name and password come from the jUnit node; URL, driver, type and dialect
        // stay from the active database section, so URL and driver are still null if that section
        // used JNDI.
        configureJDBC(cfg);
    }

    private void configureJDBC(final Configuration cfg) throws BackendLogicException {
        // jdbc name
        StringBuffer errorMsg;
        try {
            setJdbcUserName(cfg.getChild("login").getAttribute("name"));
            // The password is optional and defaults to empty.
            setJdbcPassword(cfg.getChild("login").getAttribute("password", ""));
        } catch (Exception e) {
            errorMsg = new StringBuffer(
                    "Cannot get connection settings (jUnit login name). ").append(
                    "Please check configuration file node 'xml/zallelia/jUnit/login@name'")
                    .append(e);
            throw new BackendLogicException(errorMsg.toString(), e);
        }
    }
}
