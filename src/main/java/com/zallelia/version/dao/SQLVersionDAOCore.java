package com.zallelia.version.dao;

import com.zallelia.core.exceptions.PersistenceException;
import com.zallelia.version.to.CustomVersionTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * JDBC work on the VERSION table (schema in sql/version.sql) over a connection given by the
 * caller, who also closes it. The dialect is not stored: one row per product and script name.
 */
public class SQLVersionDAOCore {
  private static final Logger LOG = Logger.getLogger(SQLVersionDAOCore.class);

  private static final String SQL_SELECT = "select ID, PRODUCT_NAME, NAME, DESCRIPTION, DATE_OF_RUN,"
      + " RUN_STATUS, ERROR_MESSAGE from VERSION where PRODUCT_NAME=? order by ID";

  private static final String SQL_MAX_ID = "select max(ID) from VERSION";

  private static final String SQL_UPDATE = "update VERSION set DESCRIPTION=?, DATE_OF_RUN=?, RUN_STATUS=?,"
      + " ERROR_MESSAGE=? where PRODUCT_NAME=? and NAME=?";

  private static final String SQL_INSERT = "insert into VERSION (DESCRIPTION, DATE_OF_RUN, RUN_STATUS,"
      + " ERROR_MESSAGE, PRODUCT_NAME, NAME, ID) values (?, ?, ?, ?, ?, ?, ?)";

  /**
   * Runs the whole script in one statement call.
   *
   * @param script SQL script
   * @param conn open connection
   * @throws PersistenceException when the script fails
   */
  public void executeSQL(String script, Connection conn) throws PersistenceException {
    LOG.debug("executeSQL(): ...");
    Statement stat = null;
    try {
      stat = conn.createStatement();
      stat.execute(script);
    } catch (SQLException e) {
      throw new PersistenceException("Cannot execute script", e);
    } finally {
      close(stat, null);
    }
  }

  /**
   * Lists the recorded scripts of the product in the order they were recorded.
   *
   * @param product product name
   * @param dialect database dialect (not stored, not used in the query)
   * @param conn open connection
   * @return the records, never null
   * @throws PersistenceException when the table cannot be read
   */
  public CustomVersionTO[] getVersions(String product, String dialect, Connection conn) throws PersistenceException {
    LOG.debug("getVersions(): ...");
    PreparedStatement ps = null;
    ResultSet res = null;
    try {
      ps = conn.prepareStatement(SQL_SELECT);
      ps.setString(1, product);
      res = ps.executeQuery();
      ArrayList list = new ArrayList();
      while (res.next()) {
        CustomVersionTO version = new CustomVersionTO();
        version.setId(res.getLong("ID"));
        version.setProductName(res.getString("PRODUCT_NAME"));
        version.setName(res.getString("NAME"));
        version.setDescription(res.getString("DESCRIPTION"));
        version.setDateOfRun(res.getDate("DATE_OF_RUN"));
        version.setRunStatus(res.getInt("RUN_STATUS"));
        version.setErrorMessage(res.getString("ERROR_MESSAGE"));
        list.add(version);
      }
      return (CustomVersionTO[]) list.toArray(new CustomVersionTO[list.size()]);
    } catch (SQLException e) {
      throw new PersistenceException("Cannot read versions", e);
    } finally {
      close(ps, res);
    }
  }

  /**
   * @param conn open connection
   * @return the highest ID in the table plus one (1 for an empty table)
   * @throws PersistenceException when the table cannot be read
   */
  public long getNewPK(Connection conn) throws PersistenceException {
    LOG.debug("getNewPK(): ...");
    PreparedStatement ps = null;
    ResultSet res = null;
    try {
      ps = conn.prepareStatement(SQL_MAX_ID);
      res = ps.executeQuery();
      res.next();
      return res.getLong(1) + 1;
    } catch (SQLException e) {
      throw new PersistenceException("Cannot get new version ID", e);
    } finally {
      close(ps, res);
    }
  }

  /**
   * Replaces the record of the same product and script name, or inserts a new one with a new ID.
   *
   * @param version the record
   * @param conn open connection
   * @throws PersistenceException when the table cannot be written
   */
  public void insertOrReplaceVersion(CustomVersionTO version, Connection conn) throws PersistenceException {
    LOG.debug("insertOrReplaceVersion(): ...");
    PreparedStatement ps = null;
    try {
      ps = conn.prepareStatement(SQL_UPDATE);
      setValues(ps, version);
      if (ps.executeUpdate() == 0) {
        long id = getNewPK(conn);
        ps.close();
        ps = conn.prepareStatement(SQL_INSERT);
        setValues(ps, version);
        ps.setLong(7, id);
        ps.executeUpdate();
        version.setId(id);
      }
    } catch (SQLException e) {
      throw new PersistenceException("Cannot save version", e);
    } finally {
      close(ps, null);
    }
  }

  /**
   * Sets the six values shared by the update and the insert.
   */
  private void setValues(PreparedStatement ps, CustomVersionTO version) throws SQLException {
    ps.setString(1, version.getDescription());
    ps.setDate(2, version.getDateOfRun());
    ps.setInt(3, version.getRunStatus());
    ps.setString(4, version.getErrorMessage());
    ps.setString(5, version.getProductName());
    ps.setString(6, version.getName());
  }

  /**
   * Closes the result set and the statement, logging failures only.
   */
  private void close(Statement stat, ResultSet res) {
    try {
      if (res != null) {
        res.close();
      }
      if (stat != null) {
        stat.close();
      }
    } catch (SQLException e) {
      LOG.debug("Cannot close statement", e);
    }
  }
}
