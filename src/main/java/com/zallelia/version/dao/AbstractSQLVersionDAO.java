/*
 * Implements the version DAO operations over a JDBC connection obtained from the inherited
 * AbstractDAOBase. Each of the four methods acquires a connection, passes it to a freshly created
 * SQLVersionDAOCore together with the caller's arguments, and releases it through finalizeQuery in
 * a finally block. No connection outlives a single call, and the class holds no state besides its
 * logger.
 */
package com.zallelia.version.dao;

import com.zallelia.core.dao.AbstractDAOBase;
import com.zallelia.core.exceptions.PersistenceException;
import com.zallelia.version.to.CustomVersionTO;

import java.sql.Connection;

import org.apache.log4j.Logger;

public abstract class AbstractSQLVersionDAO extends AbstractDAOBase implements IVersionDAO {
  private static final Logger LOG = Logger.getLogger(AbstractSQLVersionDAO.class);

  public void executeSQL(String schemaSQL) throws PersistenceException {
    LOG.debug("executeSQL(): Executing SQL script ...");
    Connection conn = null;
    try {
      conn = getConnection();
      new SQLVersionDAOCore().executeSQL(schemaSQL, conn);
    } finally {
      // Only the connection is handed over and the other arguments are null because nothing else
      // is opened here; if getConnection throws, conn is still null at this point.
      finalizeQuery(conn, null, null, null);
    }
  }

  public CustomVersionTO[] getVersions(String productName, String dialect) throws PersistenceException {
    LOG.debug("getVersions(): Finding installed versions ...");
    Connection conn = null;
    try {
      conn = getConnection();
      return new SQLVersionDAOCore().getVersions(productName, dialect, conn);
    } finally {
      finalizeQuery(conn, null, null, null);
    }
  }

  public long getNewPK() throws PersistenceException {
    LOG.debug("getNewPK(): Finding new PK for version ...");
    Connection conn = null;
    try {
      conn = getConnection();
      return new SQLVersionDAOCore().getNewPK(conn);
    } finally {
      finalizeQuery(conn, null, null, null);
    }
  }

  public void insertOrReplaceVersion(CustomVersionTO version) throws PersistenceException {
    LOG.debug("insertOrReplaceVersion(): Updating installed versions list ...");
    Connection conn = null;
    try {
      conn = getConnection();
      new SQLVersionDAOCore().insertOrReplaceVersion(version, conn);
    } finally {
      finalizeQuery(conn, null, null, null);
    }
  }
}
