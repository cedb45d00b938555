package com.zallelia.core.dao.compatibility;

import com.zallelia.core.exceptions.PersistenceException;

/**
 * <p>This interface abstracts transactional wrapper. It represents an object to perform operations
 * on single transactions.</p>
 */
public interface IDAOTransaction {

    /**
     * Commit transaction.
     *
     * @throws PersistenceException
     */
    void commit() throws PersistenceException;

    /**
     * Roll back transaction.
     *
     * @throws PersistenceException
     */
    void rollback() throws PersistenceException;

    /**
     * End transaction. Database resources associated with transaction are cleaned up.
     *
     * @throws PersistenceException
     */
    void endTransaction() throws PersistenceException;

    /**
     * Return transaction ID.
     *
     * @return transaction ID
     */
    String getTransactionId();
}
