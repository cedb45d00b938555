/*
 * A Spring bean whose version manager, product name and database dialect are injected through
 * setters. Once Spring has set them, afterPropertiesSet runs the version check. The check asks the
 * version manager to check and update the database version for the product. Any Exception is
 * logged as fatal and swallowed, so bean initialisation still succeeds when the check fails.
 */
package com.zallelia.isp.util;

import com.zallelia.version.backend.IVersionManager;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;

/**
 * Version manager initialization listener.
 * 
 *
 */
public class VersionManagerInitListener implements InitializingBean {

    //logger
    private static final Logger LOG = Logger.getLogger(VersionManagerInitListener.class);
    
    private IVersionManager versionManager;
    
    private String productName;
    
    private String databaseDialect;

    /**
     * @return the databaseDialect
     */
    public String getDatabaseDialect() {
        return databaseDialect;
    }

    /**
     * @param databaseDialect the databaseDialect to set
     */
    public void setDatabaseDialect(String databaseDialect) {
        this.databaseDialect = databaseDialect;
    }    
    
    /**
     * @return the productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     * @param productName the productName to set
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * @return the versionManager
     */
    public IVersionManager getVersionManager() {
        return versionManager;
    }

    /**
     * @param versionManager the versionManager to set
     */
    public void setVersionManager(IVersionManager versionManager) {
        this.versionManager = versionManager;
    }

    

    /* (non-Javadoc)
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    public void afterPropertiesSet() throws Exception {
        LOG.debug("afterPropertiesSet(): ...");
        doVersionsCheck();
    }

    /**
     * An unset version manager makes the call throw NullPointerException, which this catch also
     * absorbs.
     */
    private void doVersionsCheck() {
        LOG.debug("doVersionsCheck(): ...");
        try {
            // The dialect value fills both the second and the third argument.
            versionManager.checkAndUpdateDatabaseVersion(getProductName(), getDatabaseDialect(), getDatabaseDialect());
        } catch (Exception e) {
            LOG.fatal("Cannot check database version.", e);
        }
        
    }

}
