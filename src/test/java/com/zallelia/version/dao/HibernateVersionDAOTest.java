package com.zallelia.version.dao;

import static org.junit.Assert.assertEquals;

import com.zallelia.version.backend.IVersionManager;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * A version manager over HibernateVersionDAO, built by Spring with a Hibernate session factory and
 * run at start-up by VersionManagerInitListener.
 */
public class HibernateVersionDAOTest {

	@Test
	public void listenerRunsTheScriptsThroughHibernateAndRecordsThem() throws Exception {
		String url = "jdbc:h2:mem:fwhib;DB_CLOSE_DELAY=-1";
		VersionTestSupport.freshDatabase(url);
		ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("com/zallelia/version/dao/hibernate-context.xml");
		try {
			IVersionManager manager = (IVersionManager) ctx.getBean("versionManager");
			assertEquals("01_item.sql:1 01_items.sql:1", VersionTestSupport.records(url, "fw"));
			assertEquals(0, manager.checkAndUpdateDatabaseVersion("fw", "h2", "h2"));
			// one file name in two folders: both run once, neither runs again
			assertEquals(2, manager.checkAndUpdateDatabaseVersion("fw", "h2same", "h2"));
			assertEquals(0, manager.checkAndUpdateDatabaseVersion("fw", "h2same", "h2"));
		} finally {
			ctx.close();
		}
	}
}
