/*
 * Tests of DBUtil: getTableNames works from the SQL text alone, while tableExists asks an open
 * JDBC connection.
 */
package com.g1.cdq.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * L10: table names of a statement, and whether a table exists.
 */
public class DBUtilTest {

	/**
	 * Puts the result in a set, so the order of the returned names and any repeats among them
	 * don't affect the assertions.
	 */
	private static Set<String> tables(String sql) {
		return new HashSet<String>(Arrays.asList(DBUtil.getTableNames(sql)));
	}

	@Test
	public void tableNamesAreFoundInTheFromClause() {
		// Names come back upper-cased and without their aliases o and c; the ON condition and the
		// WHERE clause add no names.
		assertEquals(new HashSet<String>(Arrays.asList("ORDERS", "CUSTOMERS")),
				tables("select * from orders o join customers c on o.cid = c.id where o.total > 5"));
		// The quoted "B" comes back unquoted, and ORDER BY and the trailing semicolon end the list
		// of tables.
		assertEquals(new HashSet<String>(Arrays.asList("A", "B")), tables("SELECT x FROM a, \"B\" ORDER BY x;"));
	}

	@Test
	public void derivedTableAliasesAndBracketedJoinsAreNoTables() {
		// Of the derived table only the inner t1 counts; its alias x is not reported as a table.
		assertEquals(new HashSet<String>(Arrays.asList("T1", "T2")), tables("select * from (select a from t1) x, t2 where x.a = t2.a"));
		assertEquals(new HashSet<String>(Arrays.asList("T1", "T2")), tables("select * from (t1 join t2 on t1.a = t2.a)"));
		// A statement with no FROM clause gives an empty array, not null.
		assertEquals(0, DBUtil.getTableNames("select 1").length);
	}

	@Test
	public void tableExistsAsksTheDatabase() throws Exception {
		// An H2 in-memory database lasts only while its connection is open, so closing it in
		// try-with-resources also drops the table.
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:dbutil")) {
			connection.createStatement().execute("create table GEOTAX_SUMMARY2 (ID int)");
			assertTrue(DBUtil.tableExists("GEOTAX_SUMMARY2", connection));
			assertFalse(DBUtil.tableExists("NO_SUCH_TABLE", connection));
		}
	}
}
