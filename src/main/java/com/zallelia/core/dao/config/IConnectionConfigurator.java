package com.zallelia.core.dao.config;

/**
 * Interface defining contract with classes, providing
 * database connection configuration details to the
 * corresponding parts of the framework.
 */
public interface IConnectionConfigurator {
    /**
     * Check whether JNDI is to be used.
     * @return true in case JNDI is used.
     */
    boolean isJNDIActive();

    /**
     * Check whether JDBC is to be used.
     * @return true in case JDBC is used.
     */
    boolean isJDBCActive();

    /**
     * Named database dialect.
     * @return database dialect name.
     */
    String getDBDialect();

    /**
     * Name of the database type (i.e. 'oracle', 'postgresql', etc).
     * @return name of the database type (i.e. 'oracle', 'postgresql', etc).
     */
    String getDBTypeName();

    /**
     * Name of the JNDI datasource.
     * @return name of the JNDI datasource.
     */
    String getJndiDSName();

    /**
     * Retrieves JDBC JDBC driver.
     * @return JDBC driver class name.
     */
    String getJdbcDriver();

    /**
     * Returns JDBC URL.
     * @return JDBC URL.
     */
    String getJdbcURL();

    /**
     * Retrieves JDBC user.
     * @return JDBC user login.
     */
    String getJdbcUserName();

    /**
     * Retrieves JDBC user password.
     * @return JDBC user password.
     */
    String getJdbcPassword();
}
