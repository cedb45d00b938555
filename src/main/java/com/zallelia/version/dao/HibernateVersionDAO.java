/*
 * Implements the version DAO on top of a Spring HibernateDaoSupport session. Each of the four
 * operations borrows the JDBC connection behind the current Hibernate session, passes it to a new
 * SQLVersionDAOCore, and closes it in a finally block whatever the outcome. Before use, a
 * connection is checked by creating and closing a throwaway statement, so a dead connection
 * surfaces as a PersistenceException before any SQL runs. Failures while closing are only logged
 * at debug level, so they never replace the operation's own exception.
 */
package com.zallelia.version.dao;

import com.zallelia.core.exceptions.PersistenceException;
import com.zallelia.version.to.CustomVersionTO;

import java.sql.Connection;

import org.apache.log4j.Logger;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class HibernateVersionDAO extends HibernateDaoSupport implements IVersionDAO {

  private static final Logger LOG = Logger.getLogger(HibernateVersionDAO.class);

  public void executeSQL(String schemaSQL) throws PersistenceException {
    LOG.debug("executeSQL(): Executing SQL script ...");
    Connection conn = null;
    try {
      LOG.debug("Acquiring connection ...");
      conn = getConnection();
      new SQLVersionDAOCore().executeSQL(schemaSQL, conn);
    } finally {
      LOG.debug("Finalizing connection ...");
      finalizeQuery(conn);
    }
  }
  
  public CustomVersionTO[] getVersions(String productName, String dialect) throws PersistenceException {
    LOG.debug("getVersions(): Finding installed versions ...");
    Connection conn = null;
    try {
      LOG.debug("Acquiring connection ...");
      conn = getConnection();
      return new SQLVersionDAOCore().getVersions(productName, dialect, conn);
    } finally {
      LOG.debug("Finalizing connection ...");
      finalizeQuery(conn);
    }
  }

  public long getNewPK() throws PersistenceException {
    LOG.debug("getNewPK(): Finding new PK for version ...");
    Connection conn = null;
    try {
      LOG.debug("Acquiring connection ...");
      conn = getConnection();
      return new SQLVersionDAOCore().getNewPK(conn);
    } finally {
      LOG.debug("Finalizing connection ...");
      finalizeQuery(conn);
    }
  }

  public void insertOrReplaceVersion(CustomVersionTO version) throws PersistenceException {
    LOG.debug("insertOrReplaceVersion(): Updating installed versions list ...");
    Connection conn = null;
    try {
      LOG.debug("Acquiring connection ...");
      conn = getConnection();
      new SQLVersionDAOCore().insertOrReplaceVersion(version, conn);
    } finally {
      LOG.debug("Finalizing connection ...");
      finalizeQuery(conn);
    }
  }

  /**
   * If the check fails, the connection is closed here and the failure is wrapped. This is needed
   * because callers leave conn null when this method throws, so their finally block would not
   * close it.
   */
  private Connection getConnection() throws PersistenceException {
    LOG.debug("getConnection(): Acquiring connection ...");

    Connection conn = getSession().connection();
    if (LOG.isDebugEnabled()) {
      LOG.debug("Hibernate Connection obtained : " + conn);
    }
    
    LOG.debug("Checking connection ...");
    try {
      conn.createStatement().close();
      LOG.debug("Connection checked OK");
      return conn;
    } catch (Exception e) {
      finalizeQuery(conn);
      throw new PersistenceException("Cannot check new connection", e);
    }
  }

  /**
   * Accepts null so it can run in finally blocks where acquisition failed; close errors are
   * swallowed after a debug log.
   */
  private void finalizeQuery(Connection conn) {
    LOG.debug("finalizeQuery(): ...");
    try {
      if (conn != null) {
        conn.close();
        LOG.debug("Closing Hib Connection");
      }
    } catch (Exception e) {
      LOG.debug("Cannot close Hib connection", e);
    }
  }

}
