package com.zallelia.core.dao.compatibility;

import com.zallelia.core.dao.AbstractDAOBase;
import com.zallelia.core.dao.IDBManager;

/**
 * Concrete result of extending the {@link com.zallelia.core.dao.AbstractDAOBase}.
 */
public class CustomDAOBase extends AbstractDAOBase {

    /**
     * Allows the access to the {@link com.zallelia.core.dao.compatibility.CustomDBManager}.
     * @return connection to the datasource, available in application.
     */
    protected IDBManager getDBManager() {
        // Every DAO on this base shares the one CustomDBManager held by DBManager, so connection
        // settings are global to them.
        return DBManager.getSingleton();
    }

}
