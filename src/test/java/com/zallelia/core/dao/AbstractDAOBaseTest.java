package com.zallelia.core.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zallelia.core.dao.compatibility.CustomDAOBase;
import com.zallelia.core.exceptions.PersistenceException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

/**
 * BLOB helpers of AbstractDAOBase on H2: reading back, and writing, which casts to Oracle's BLOB.
 */
public class AbstractDAOBaseTest {

	private final CustomDAOBase dao = new CustomDAOBase();

	/**
	 * @return the DATA value of the row read through readBlob
	 */
	private byte[] read(Connection conn) throws Exception {
		ResultSet res = conn.createStatement().executeQuery("select DATA from DOC where ID=1");
		res.next();
		return dao.readBlob(res, "DATA");
	}

	@Test
	public void readsBlobBackAndWritesOnlyThroughOraclesBlob() throws Exception {
		Connection conn = DriverManager.getConnection("jdbc:h2:mem:fwblob", "sa", "");
		try {
			conn.createStatement().execute("create table DOC (ID numeric(18) primary key, DATA blob)");
			PreparedStatement ps = conn.prepareStatement("insert into DOC (ID, DATA) values (1, ?)");
			ps.setBytes(1, new byte[] {1, 2, (byte) 255});
			ps.executeUpdate();
			byte[] data = read(conn);
			assertEquals(3, data.length);
			assertEquals((byte) 255, data[2]);

			dao.writeBlob(conn, "DOC", "DATA", null, "ID", 1);
			assertEquals(0, read(conn).length);
			try {
				dao.writeBlob(conn, "DOC", "DATA", new byte[] {7}, "ID", 1);
				fail("H2 blob written");
			} catch (PersistenceException e) {
				assertTrue(e.getMessage(), e.getMessage().indexOf("oracle.sql.BLOB") > -1);
			}
			// the failed write is rolled back: the placeholder does not replace the stored value
			assertEquals(0, read(conn).length);
		} finally {
			conn.close();
		}
	}
}
