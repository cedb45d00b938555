package com.zallelia.junit.dao;

import com.zallelia.core.dao.AbstractDAOBase;
import com.zallelia.core.exceptions.PersistenceException;
import com.zallelia.core.utils.JDKCompatibility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;

import org.apache.log4j.Logger;

/**
 * Base for DAOs that set up a test database; connections come from the subclass's DB manager
 * through getConnection().
 */
public abstract  class AbstractJUnitDAO extends AbstractDAOBase {

	private static final Logger LOG = Logger.getLogger(AbstractJUnitDAO.class);
	//REALLY short queries are used only by inits, so we shouldn't care about them
	private static final int MINIMAL_VALID_SQL_LENGTH=8;
	
	/**
	 * Performs user creation
	 * Only datbase users with administrative acccess may run this method successfully.
	 * @param schemaName not used - will be used in context of multi-schema databases.
	 * @param userName new user's name
	 * @param password new user's password
	 * @param profile new user's profile name
	 * @param tablespace new users dedicated tablespace     
	 * @param tmpTablespace new users dedicated TEMP tablespace
	 */
	public void prepareSchema(String schemaName, String userName, String password, String profile, String tablespace, String tmpTablespace) throws PersistenceException {
		LOG.debug("prepareSchema(): ...");
		String sqlDropUser = new StringBuffer("drop user ").append(userName).append(" CASCADE").toString();
		String sqlCreateUser = new StringBuffer("create user \"").append(userName).append("\" identified by \"").append(password) 
				.append("\" ").append(" profile \"").append(profile).append("\" default tablespace \"").append(tablespace).append("\" temporary tablespace \"") 
				.append(tmpTablespace).append("\"").toString();
		String sqlGrant = new StringBuffer("GRANT create session, connect, dba, AQ_ADMINISTRATOR_ROLE, EXP_FULL_DATABASE, IMP_FULL_DATABASE TO \"").append(userName).append("\" ").toString();
		Connection conn = null;
		PreparedStatement ps = null;
		Statement stat = null;
		try {
			conn = getConnection();
			/*Drop old user (if exists)*/
			LOG.debug("Deleting user...");
			// The old user is dropped first so the method can be rerun. A failed drop, for example
			// because the user does not exist yet, is only logged and creation still goes ahead.
			ps = conn.prepareStatement(sqlDropUser);
			try {
				ps.execute();
			} catch (Exception e) {
				LOG.debug(new StringBuffer("Couldn't delete user. ").append(e).toString());
			}
			// Each statement is closed before ps is reused; only the last one is left for
			// finalizeQuery.
			ps.close();
			/* Create user, set password and profile */
			LOG.debug("Creating user...");
			ps = conn.prepareStatement(sqlCreateUser);
			//the password is masked in the log
			LOG.debug(new StringBuffer("create user \"").append(userName).append("\" identified by \"****\"").toString());
			ps.execute();
			ps.close();
			/*Grant rights to connect, create objects, apply exp/imp and aq to the tested user */
			LOG.debug("Setting user permissions...");
			ps = conn.prepareStatement(sqlGrant);
			LOG.debug(sqlGrant);
			ps.execute();
			LOG.debug("User created");
		} catch (Exception e) {
			// A failure in create or grant is wrapped here. If only the grant fails, the user
			// already exists without its rights.
			throw new PersistenceException(new StringBuffer("Cannot create testing user. ").append(e.getMessage()).toString(), e);
		} finally {
			finalizeQuery(conn, stat, ps, null);
		}
	}

	/**
	 * Automatically prepares schema using provided SQL statements.
	 */
	public void importSchema(String schemaSQL) throws PersistenceException {
		Connection conn = null;
		PreparedStatement ps = null;
		LOG.debug("Importing database schema...");
		String currentSQL = null;
		try {
			conn = getConnection();
			/* Create required schema */
			String stats[] = JDKCompatibility.splitString(schemaSQL, ";;");
			for (int i = 0; i < stats.length; i++) {
				// Kept outside the loop so the error message can name the statement that failed.
				currentSQL = stats[i];
				// Fragments of 8 characters or fewer, such as the blank text between separators or
				// after the last one, are never executed.
				if(currentSQL.length()>MINIMAL_VALID_SQL_LENGTH){
					if(LOG.isDebugEnabled()){
					LOG.debug(currentSQL);
					}
					ps = conn.prepareStatement(currentSQL);
					ps.execute();
					ps.close();
				}
			}
			LOG.debug("Schema imported.");
		} catch (Exception e) {
			throw new PersistenceException(new StringBuffer("Cannot import testing schema. Current SQL :\n").append(currentSQL).append("\n\nError message : ").append(e.getMessage()).toString(), e);
		} finally {
			finalizeQuery(conn, null, ps, null);
		}

	}
	
}
