/*
 * Starts DBManager against in-memory H2 databases with the configuration of a named product, then
 * checks what it leaves behind. The checks cover the records of the schema scripts, the version
 * check result, the active connection method and the data. Each test prepares its database through
 * VersionTestSupport, calls start, then reads results over new connections. DBManager keeps its
 * settings in static state, so they are cleared after every test and, where a test starts twice,
 * in between the two starts.
 */
package com.zallelia.core.dao.compatibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zallelia.core.backend.ConfigManager;
import com.zallelia.core.dao.config.ClbXmlConnConfigurator;
import com.zallelia.core.exceptions.PersistenceException;
import com.zallelia.version.backend.CustomVersionManager;
import com.zallelia.version.dao.SQLVersionDAOCore;
import com.zallelia.version.dao.VersionTestSupport;
import com.zallelia.version.to.CustomVersionTO;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;

/**
 * DBManager.init with the configuration read by ClbXmlConnConfigurator: schema-version scripts
 * over JDBC and JNDI, a broken script, and transactions of the DAO base.
 */
public class DBManagerTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, so
	 * later connections still see what start wrote.
	 */
	private static final String JDBC_URL = "jdbc:h2:mem:fwjdbc;DB_CLOSE_DELAY=-1";

	/**
	 * 1 follows each script that ran here; the broken test expects 0 after its failing script.
	 */
	private static final String APPLIED = "01_item.sql:1 01_items.sql:1";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void tearDown() {
		DBManager.clearSettings();
	}

	/**
	 * Reads the configuration of the product and starts DBManager with it.
	 */
	private void start(String product) throws Exception {
		ConfigManager.init(product);
		DBManager.init("fw", new ClbXmlConnConfigurator());
	}

	@Test
	public void jdbcStartRunsNewScriptsInOrderAndSecondStartRunsNone() throws Exception {
		VersionTestSupport.freshDatabase(JDBC_URL);
		start("fwjdbc");
		assertEquals(APPLIED, VersionTestSupport.records(JDBC_URL, "fw"));
		// 1 after a start that applied scripts; a start with nothing left to run gives 0, and a
		// failed one gives -1.
		assertEquals(1, DBManager.getDbVersionCheckResult());
		assertEquals("JDBC", DBManager.getSingleton().getActiveConntectionMethod());

		Connection conn = DBManager.getPooledConnection();
		CustomVersionTO first = new SQLVersionDAOCore().getVersions("fw", "h2", conn)[0];
		ResultSet res = conn.createStatement().executeQuery("select count(*) from ITEM");
		res.next();
		assertEquals(2, res.getInt(1));
		conn.close();
		assertEquals(" items table", first.getDescription());
		assertEquals("OK", first.getErrorMessage());

		DBManager.clearSettings();
		start("fwjdbc");
		// Nothing is rerun on an up-to-date database, so the records stay exactly as they were.
		assertEquals(0, DBManager.checkAndUpdateDatabaseVersion());
		assertEquals(APPLIED, VersionTestSupport.records(JDBC_URL, "fw"));
	}

	@Test
	public void scriptsAreFoundBesideClassesInAFolderWithASpace() throws Exception {
		// URLs handed out by the class loader carry this space as %20, and the script must still
		// be found as a file.
		File app = tmp.newFolder("fw app");
		new File(app, "classes/com/zallelia").mkdirs();
		File script = new File(app, "sql/h2/v01/01_a.sql");
		script.getParentFile().mkdirs();
		FileWriter w = new FileWriter(script);
		w.write("create table A (ID int)");
		w.close();
		// a class loader of its own, so the manager locates com/zallelia/ in the folder above
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(app, "classes").toURI().toURL(),
				location(CustomVersionManager.class), location(Logger.class)}, ClassLoader.getSystemClassLoader().getParent());
		Class manager = loader.loadClass(CustomVersionManager.class.getName());
		// The scan is declared on the superclass and is not public. It puts the names of scripts
		// found under sql/h2 beside the classes folder into the third list.
		Method scan = manager.getSuperclass().getDeclaredMethod("getAvailableScriptNames", new Class[] {String.class, ArrayList.class, ArrayList.class});
		scan.setAccessible(true);
		ArrayList names = new ArrayList();
		scan.invoke(manager.newInstance(), new Object[] {"h2", new ArrayList(), names});
		assertEquals("[01_a.sql]", names.toString());
	}

	/**
	 * The code source of a class; the test loader needs these because its parent cannot see the
	 * application classpath.
	 */
	private static URL location(Class c) {
		return c.getProtectionDomain().getCodeSource().getLocation();
	}

	@Test
	public void brokenScriptIsRecordedWithItsErrorAndStopsTheUpdate() throws Exception {
		String url = "jdbc:h2:mem:fwbroken;DB_CLOSE_DELAY=-1";
		VersionTestSupport.freshDatabase(url);
		try {
			start("fwbroken");
			fail("broken script accepted");
		} catch (PersistenceException e) {
			assertTrue(e.getMessage(), e.getMessage().indexOf("02_bad.sql") > -1);
		}
		// The script before the broken one stays recorded as applied, and the broken one is
		// recorded too, with 0.
		assertEquals("01_ok.sql:1 02_bad.sql:0", VersionTestSupport.records(url, "fw"));
		assertEquals(-1, DBManager.getDbVersionCheckResult());
		Connection conn = DBManager.getPooledConnection();
		CustomVersionTO bad = new SQLVersionDAOCore().getVersions("fw", "h2", conn)[1];
		conn.close();
		assertTrue(bad.getErrorMessage(), bad.getErrorMessage().indexOf("tabel") > -1);
	}

	@Test
	public void jndiDataSourceGivesTheSameRecords() throws Exception {
		String url = "jdbc:h2:mem:fwjndi;DB_CLOSE_DELAY=-1";
		VersionTestSupport.freshDatabase(url);
		JdbcDataSource ds = new JdbcDataSource();
		ds.setURL(url);
		ds.setUser("sa");
		// Installs an in-memory JNDI context, so start can look up the H2 data source under
		// java:comp/env/jdbc/fw.
		SimpleNamingContextBuilder builder = SimpleNamingContextBuilder.emptyActivatedContextBuilder();
		builder.bind("java:comp/env/jdbc/fw", ds);
		try {
			start("fwjndi");
		} finally {
			// Deactivated even if start fails, so later tests find no naming context.
			builder.deactivate();
		}
		assertEquals("JNDI", DBManager.getSingleton().getActiveConntectionMethod());
		assertEquals(APPLIED, VersionTestSupport.records(url, "fw"));
	}

	@Test
	public void transactionCommitsAndRollsBack() throws Exception {
		VersionTestSupport.freshDatabase(JDBC_URL);
		start("fwjdbc");
		// One statement of the transaction's connection serves both inserts, across the rollback.
		SQLDAOTransactionImpl tx = (SQLDAOTransactionImpl) new CustomDAOBase().beginTransaction();
		Statement stat = tx.getConnection().createStatement();
		stat.executeUpdate("insert into ITEM (ID) values (10)");
		tx.rollback();
		stat.executeUpdate("insert into ITEM (ID) values (11)");
		tx.commit();
		tx.endTransaction();

		Connection conn = DBManager.getPooledConnection();
		// Only one row above 2 is found, and it is 11, so the commit kept it and the rollback
		// dropped 10.
		ResultSet res = conn.createStatement().executeQuery("select ID from ITEM where ID > 2");
		assertTrue(res.next());
		assertEquals(11, res.getInt(1));
		assertTrue(!res.next());
		conn.close();
	}
}
