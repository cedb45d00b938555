package com.zallelia.core.utils;

/**
 * Spring bean holding the configuration values of an application,
 * e.g. the version of its frontend.
 *
 */
public class ConfigurationAccessor {

    /** version of the frontend application */
    private String frontendAppVersion;

    /**
     * @return the frontendAppVersion
     */
    public String getFrontendAppVersion() {
        return frontendAppVersion;
    }

    /**
     * @param frontendAppVersion the frontendAppVersion to set
     */
    public void setFrontendAppVersion(String frontendAppVersion) {
        this.frontendAppVersion = frontendAppVersion;
    }

}
