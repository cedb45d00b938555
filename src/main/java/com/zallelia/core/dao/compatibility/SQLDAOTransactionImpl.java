package com.zallelia.core.dao.compatibility;

import com.zallelia.core.exceptions.PersistenceException;

import java.sql.Connection;

import org.apache.log4j.Logger;

/**
 * Transaction wrapper. This is an object to perform operations on sigle transactions.
 */
public class SQLDAOTransactionImpl implements IDAOTransaction {
    /** Logger variable */
    private static final Logger LOG = Logger.getLogger(SQLDAOTransactionImpl.class);

    /** Connection to the database. */
    private Connection connection = null;

    /**
     * Constructor.
     *
     * @param conn the connection to the database
     * @exception PersistenceException
     */
    public SQLDAOTransactionImpl(final Connection conn) throws PersistenceException {
        // A null connection makes isClosed throw, which is wrapped into PersistenceException like
        // a closed connection.
        connection = conn;
        try {
            if (conn.isClosed()) {
                throw new Exception("Connection is not active");
            }
        } catch (Exception e) {
            StringBuffer msg = new StringBuffer("Cannot create transaction. ").append(e);
            throw new PersistenceException(msg.toString(), e);
        }
    }

    /**
     * <p>Commit transaction</p>
     *
     * @throws PersistenceException
     */
    public void commit() throws PersistenceException {
        try {
            // Failures here are logged and then rethrown as PersistenceException, unlike the
            // constructor, which does not log.
            connection.commit();
        } catch (Exception e) {
            StringBuffer msg = new StringBuffer("Cannot commit transaction. ").append(e);
            LOG.error(msg.toString(), e);
            throw new PersistenceException(msg.toString(), e);
        }
    }

    /**
     * Roll back transaction.
     *
     * @throws PersistenceException
     */
    public void rollback() throws PersistenceException {
        try {
            connection.rollback();
        } catch (Exception e) {
            StringBuffer msg = new StringBuffer("Cannot rollback transaction. ").append(e);
            LOG.error(msg.toString(), e);
            throw new PersistenceException(msg.toString(), e);
        }
    }

    /**
     * End transaction.<br>
     * Database resources associated with transaction are cleaned up.
     *
     * @throws PersistenceException
     */
    public void endTransaction() throws PersistenceException {
        try {
            // Ending always rolls back first, discarding anything not committed. If rollback
            // throws, the connection is still closed.
            try {
                connection.rollback();
            } finally {
                connection.close();
            }
        } catch (Exception e) {
            StringBuffer msg = new StringBuffer("Cannot end transaction. ").append(e);
            LOG.error(msg.toString(), e);
            throw new PersistenceException(msg.toString(), e);
        }
    }

    /**
     * Return transaction ID.
     *
     * @return transaction ID
     */
    public String getTransactionId() {
        // The ID is the connection's toString, so wrappers around the same connection report the
        // same ID.
        return connection.toString();
    }

    /**
     * Get database Connection
     *
     * @return Connection
     */
    public Connection getConnection() {
        return connection;
    }
}
