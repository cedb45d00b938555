/*
 * Contract for version records: run a SQL script, list installed versions for a product and
 * dialect, allocate a new id, and save a record.
 */
package com.zallelia.version.dao;

import com.zallelia.core.exceptions.PersistenceException;
import com.zallelia.version.to.CustomVersionTO;

public interface IVersionDAO {
  public long getNewPK() throws PersistenceException;

  public void executeSQL(String schemaSQL) throws PersistenceException;

  public CustomVersionTO[] getVersions(String productName, String dialect) throws PersistenceException;

  public void insertOrReplaceVersion(CustomVersionTO newVersion) throws PersistenceException;

}
