package com.zallelia.core.dao;

import com.zallelia.core.dao.compatibility.IDAOTransaction;
import com.zallelia.core.dao.compatibility.SQLDAOTransactionImpl;
import com.zallelia.core.exceptions.NoSuchElementException;
import com.zallelia.core.exceptions.PersistenceException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.sql.BLOB;

import org.apache.log4j.Logger;

/**
 * This class is the root class for all the jdbc based DAO objects.
 */
public abstract class AbstractDAOBase {
	private static final Logger LOG = Logger
			.getLogger(AbstractDAOBase.class);

	public AbstractDAOBase() {
		super();
	}

	protected abstract IDBManager getDBManager();

	/**
	 * Executes full rollback automatically. Does not throw exceptions, just
	 * logs them.
	 *  
	 */
	protected static void rollback(Connection conn) {
		try {
			// A null connection throws NullPointerException here, which is logged like any other
			// failure.
			conn.rollback();
		} catch (Exception e) {
			LOG.info("Couldn't rollback." + e.getMessage());
		}
	}

	/**
	 * Finalization method for every JDBC based DAO. Will try to close the
	 * resources and log any errors. Commits the connection if autocommit is
	 * off, does not modify autocommit state.
	 * 
	 * Every object may be null.
	 */
	protected void finalizeQuery(Connection conn, Statement stat,
			PreparedStatement ps, ResultSet res) {
		LOG.debug("finalizeQuery(): ...");
		// Children close before their parent: result set, then statements, then connection. Each
		// failure is only logged, so the rest still close.
		finalizeResultset(res);
		finalizeStatement(stat, ps);
		finalizeConnection(conn);
	}

	private void finalizeConnection(Connection conn) {
		if (conn != null) {
			try {
				// commit if needed
				try {
					// Committing before close lets finalizeQuery end a transaction begun with
					// beginTransaction. A failed commit is logged and the connection is still
					// closed.
					if (!conn.isClosed() && !conn.getAutoCommit()) {
						conn.commit();
						LOG.debug("Commit executed");
					}
				} catch (Exception e) {
					LOG.error("Cannot commit connection, " + e.getMessage());
					e.printStackTrace();
				}
				// close if needed
				if (!conn.isClosed()) {
					LOG.debug("CLosing connection");
					conn.close();
				}
			} catch (Exception e) {
				LOG.error("Cannot close connection, " + e.getMessage());
				e.printStackTrace();
			}
		}
	}

	private void finalizeStatement(Statement stat, PreparedStatement ps) {
		if (stat != null)
			try {
				stat.close();
				LOG.debug("Statement was closed");
			} catch (Exception e) {
				LOG.debug("Cannot close statement");
			}
		if (ps != null)
			try {
				ps.close();
				LOG.debug("Statement was closed");
			} catch (Exception e) {
				LOG.debug("Cannot close p. statement");
			}
	}

	private void finalizeResultset(ResultSet res) {
		if (res != null)
			try {
				res.close();
				LOG.debug("Resultset was closed");
			} catch (Exception e) {
				LOG.debug("Cannot close resultset");
			}
	}

	/**
	 * Begins new transaction.
	 */
	public IDAOTransaction beginTransaction() throws PersistenceException {
		LOG.debug("beginTransaction(): ...");
		Connection conn = getConnection();
		try {
			conn.setAutoCommit(false);
			return new SQLDAOTransactionImpl(conn);
		} catch (Exception e) {
			LOG.error("Cannot begin transaction.", e);
			finalizeQuery(conn, null, null, null);
			throw new PersistenceException("Cannot begin transaction.", e);
		}
	}

	/**
	 * @return Pooled connection. See AbstractDBManager for more info.
	 */
	protected Connection getConnection() throws PersistenceException {
		LOG.debug("getConnection(): Getting pooled connection...");
		return getDBManager().getPooledConnection();
	}

	protected static Date date2sql(java.util.Date date) {
		if (date == null)
			return null;
		return new Date(date.getTime());
	}

	protected static boolean hasColumn(ResultSet res, String column) {
		try {
			// findColumn throws SQLException for an unknown label. Any other SQLException from it
			// also counts as a missing column.
			res.findColumn(column);
			return true;
		} catch (SQLException e) {
			// the exception means that there is no such column
			return false;
		}
	}

	/**
	 * Writes/replaces the BLOB data to the certain record. Only one blob field
	 * in record is supported.
	 * 
	 * DAOTransaction is not needed - if autocommit is off, COMMIT will not be
	 * executed, so transactions are supported but not needed.
	 * 
	 * @param connection
	 *            valid connection (should be taken from DAO impl)
	 * @param tableName
	 *            table name
	 * @param blobName
	 *            field name
	 * @param blobValue
	 *            new blob value
	 * @param pkName
	 *            name of the key field
	 * @param pk
	 *            key value
	 * @throws PersistenceException
	 */
	protected void writeBlob(Connection connection, String tableName,
			String blobName, byte[] blobValue, String pkName, long pk)
			throws PersistenceException {
		LOG.debug("writeBlob(): ...");
		boolean storedAutoCommit = false;

		try {
			// Autocommit is switched off so the placeholder update, the row lock and the stream
			// write share one transaction. The FOR UPDATE lock is held until that commit.
			storedAutoCommit = connection.getAutoCommit();
			if (storedAutoCommit)
				connection.setAutoCommit(false);

			deleteOldBlobValue(connection, tableName, blobName, blobValue,
					pkName, pk);

			saveNewBlobValue(connection, tableName, blobName, blobValue,
					pkName, pk);

			// Commits only when this method turned autocommit off. Inside a caller's transaction
			// the caller commits or rolls back.
			if (storedAutoCommit)
				connection.commit();

		} catch (PersistenceException e) {
			throw e;
		} catch (Exception e) {
			// Undoes the placeholder, which re-enabling autocommit would otherwise commit.
			if (storedAutoCommit)
				rollback(connection);
			throw new PersistenceException("Cannot get JobRequest record. "
					+ e.getMessage(), e);
		} finally {
			// Runs on success and failure alike. An exception thrown here replaces any exception
			// already leaving writeBlob.
			restoreAutoCommit(connection, storedAutoCommit);
		}
	}

	private void restoreAutoCommit(Connection connection,
			boolean storedAutoCommit) throws PersistenceException {
		try {
			if (storedAutoCommit)
				connection.setAutoCommit(true);
		} catch (Exception e) {
			LOG.error("Cannot return autocommit state. " + e, e);
			throw new PersistenceException(
					"Cannot return autocommit state.", e);
		}
	}

	private void deleteOldBlobValue(Connection connection, String tableName,
			String blobName, byte[] blobValue, String pkName, long pk)
			throws SQLException {
		final String SQL_PREPARE = "update " + tableName + " set " + blobName
				+ "=? " + " where " + pkName + "=?";
		PreparedStatement ps = null;
		try {
			LOG.debug("Deleting old blob value ...");
			ps = connection.prepareStatement(SQL_PREPARE);
			// deleting old data: an empty value stays empty, otherwise a
			// one-byte placeholder is written before the new data
			if (blobValue == null || blobValue.length <= 0) {
				ps.setBytes(1, new byte[0]);
			} else {
				// Writing one placeholder byte instead of an empty value leaves a non-empty field.
				// The new value is at least one byte long and overwrites it from the start, so a
				// 3-byte value yields a 3-byte field.
				ps.setBytes(1, new byte[1]);
			}
			ps.setLong(2, pk);
			ps.executeUpdate();
			ps.close();
		} finally {
			finalizeStatement(null, ps);
		}
	}

	private void saveNewBlobValue(Connection connection, String tableName,
			String blobName, byte[] blobValue, String pkName, long pk)
			throws SQLException, NoSuchElementException {
		final String SQL_LOCK = "select " + blobName + " from " + tableName
				+ " where " + pkName + "=? for update";
		ResultSet res = null;
		PreparedStatement ps = null;
		try {
			// A null or empty value stops after the update, leaving a zero-length field.
			if (blobValue != null && blobValue.length > 0) {
				LOG.debug("Inserting new blob value ...");
				// lock the row and write the new value into the blob stream
				ps = connection.prepareStatement(SQL_LOCK);
				ps.setLong(1, pk);
				res = ps.executeQuery();
				// A missing row is reported only when there is data to write. An empty value on a
				// missing row passes silently, because the update above just changes zero rows.
				if (!res.next())
					throw new NoSuchElementException("pk=" + pk);

				Blob blob = res.getBlob(blobName);
				if (blob == null) {
					LOG.error("Couldn't lock blob field.");
					throw new SQLException("Couldn't lock blob field.");
				}
				// The cast needs the Oracle driver's BLOB class. Another driver's Blob fails with
				// ClassCastException, which writeBlob wraps in PersistenceException.
				OutputStream out = ((BLOB) blob)
						.getBinaryOutputStream();
				try {
					out.write(blobValue);
				} finally {
					out.close();
				}
			}
		} catch (IOException e) {
			// will be caught by the method's caller
			throw new SQLException("Cannot write into blob field.");
		} finally {
			finalizeResultset(res);
			finalizeStatement(null, ps);
		}
	}

	/**
	 * Read BLOB data from the given resultset. Resultset must be opened somehow
	 * by caller, ex. by using executeQuery() on prepared statement.
	 * 
	 * @param res
	 *            opened resultset
	 * @param fieldName
	 *            blob field name
	 * @return data from blob field in resultset.
	 * @throws SQLException
	 */
	protected byte[] readBlob(ResultSet res, String fieldName)
			throws SQLException {
		LOG.debug("readBlob(): ...");
		try {
			LOG.debug("Opening stream ...");
			// A null stream means SQL NULL, so null is returned. An empty BLOB gives a zero-length
			// array instead.
			InputStream is = res.getBinaryStream(fieldName);
			if (is == null) {
				LOG.debug("Field is null");
				return null;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int b;

			LOG.debug("fetching data ...");
			// read() returns 0..255 for each byte and -1 at the end, so only the end of the stream
			// stops the loop.
			while ((b = is.read()) > -1)
				out.write(b);
			return out.toByteArray();
		} catch (SQLException e) {
			// will be caught by the method's caller
			throw e;
		} catch (Exception e) {
			throw new SQLException("Cannot read BLOB data."
					+ e.getMessage());
		}
	}
}
