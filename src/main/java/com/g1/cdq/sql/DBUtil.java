package com.g1.cdq.sql;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.dbutils.DbUtils;

public class DBUtil {
	private static final String TABLE_TYPE = "TABLE";
	private static final String SQL_WILDCARD = "%";

	/**
	 * Given a sql statement string, returns an array of all the table names
	 * expected to be in the statement.
	 *
	 * @param sqlString
	 * @return
	 */
	public static String[] getTableNames(String sqlString) {
		// Semicolons become spaces so that a trailing ";" does not stay attached to the last table
		// name.
		sqlString = sqlString.replace(';', ' ');
		// The iterator upper-cases the statement, so every name returned is in upper case.
		FromElementIterator iter = new FromElementIterator(sqlString);
		Set<String> tables = new HashSet<String>();

		String fromElement;
		while ((fromElement = iter.nextFromElement()) != null) {
			tables.addAll(getTableNamesFromFromElement(fromElement));
		}

		// Quotes are stripped only after all names are collected, into a new set, so "T" and T end
		// up as one entry.
		tables = trimTableNames(tables, '"');

		return tables.toArray(new String[tables.size()]);
	}

	public static boolean tableExists(String tableName, Connection connection)
	throws SQLException {
		ResultSet tableResultSet = null;

		try {
			DatabaseMetaData metaData = connection.getMetaData();
			// A null catalog and the "%" schema pattern search every catalog and schema; the name
			// itself is a pattern, so "_" and "%" in it act as wildcards.
			tableResultSet = metaData.getTables(null, SQL_WILDCARD, tableName,
					new String[] { TABLE_TYPE });
			return tableResultSet.next();
		} finally {
			// closeQuietly ignores a null result set, which covers a failure before getTables
			// returns.
			DbUtils.closeQuietly(tableResultSet);
		}
	}

	/**
	 * Returns the table/table expression on the left of the first occurrence of
	 * "JOIN" and on the right of the first occurrence of "JOIN".
	 *
	 * This method does not handle a nested join expression in either the left
	 * or right expressions.
	 *
	 * @param fromElement
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private static Set<String> getTableNamesFromFromElement(String fromElement) {
		// Separator commas, and the closing brackets left by a sub-query, are removed before
		// looking for names.
		fromElement = trimLeading(fromElement, ',');
		fromElement = trimTrailing(fromElement, ',');
		fromElement = trimTrailing(fromElement, ')');

		Set<String> tables = new HashSet<String>();

		/*
		 * If the fromElement starts with at least one opening
		 * bracket and holds a sub-query
		 */
		if (fromElement.trim().startsWith("(") && fromElement.contains("FROM")) {
			tables.addAll(Arrays.asList(getTableNames(fromElement)));
		} else {
			// Only the first two parts are used; in "A JOIN B ON ... JOIN C" only A and B are
			// found.
			String[] joinSplits = fromElement.split("JOIN");
			// The first word is the table and any alias is dropped; e.g. "ORDERS O LEFT JOIN
			// CUSTOMERS C ON ..." gives ORDERS and CUSTOMERS.
			String leftTableName = joinSplits[0].trim().split(" ")[0];
			leftTableName = trimLeading(leftTableName, '(');
			leftTableName = trimTrailing(leftTableName, ')');
			tables.add(leftTableName);

			if (joinSplits.length > 1) {
				String rightTableName = joinSplits[1].trim().split(" ")[0];
				rightTableName = trimLeading(rightTableName, '(');
				rightTableName = trimTrailing(rightTableName, ')');
				tables.add(rightTableName);
			}
		}

		return tables;
	}

	/**
	 * Strips every leading ch, trimming whitespace as it goes; if no ch is found, the input is
	 * returned untrimmed.
	 */
	private static String trimLeading(String fromElement, char ch) {
		while (fromElement.trim().startsWith(String.valueOf(ch))) {
			fromElement = fromElement.trim().substring(1);
		}
		return fromElement;
	}

	/**
	 * Same rule as trimLeading, applied at the end of the string.
	 */
	private static String trimTrailing(String fromElement, char ch) {
		while (fromElement.trim().endsWith(String.valueOf(ch))) {
			fromElement = fromElement.trim().substring(0,
					fromElement.trim().length() - 1);
		}
		return fromElement;
	}

	/**
	 * Removes one pair of ch, and only when it appears at both ends; null input gives null.
	 */
	private static Set<String> trimTableNames(Set<String> tables, char ch) {
		Set<String> trimmedTableNames = null;

		if (tables != null) {
			trimmedTableNames = new HashSet<String>();
			String chString = String.valueOf(ch);
			for (String untrimmed : tables) {
				if (untrimmed.startsWith(chString) && untrimmed.endsWith(chString)) {
					untrimmed = untrimmed.substring(1, untrimmed.length() - 1);
				}
				trimmedTableNames.add(untrimmed);
			}
		}

		return trimmedTableNames;
	}

	/**
	 * Walks the text after the first FROM and returns one from element per call, consuming it from
	 * buf.
	 */
	private static class FromElementIterator {

		StringBuffer buf;

		FromElementIterator(String sqlString) {
			// a statement without FROM names no table
			String[] fromSplits = sqlString.toUpperCase().split("FROM", 2);
			buf = new StringBuffer(fromSplits.length > 1 ? fromSplits[1] : "");
		}

		/**
		 * The next from element is a String up to, but not including, (1) the
		 * next comma (2) the WHERE (3) ORDER BY (4) GROUP BY (5) the end of the
		 * statement. Once the next from element is determined, this method
		 * consumes that from element from the beginning of the sql (i.e.
		 * "this.buf").
		 *
		 * @return the next from element.
		 */
		String nextFromElement() {
			// Drops the spaces and commas that separate this element from the one before it.
			while (buf != null && buf.length() > 0
					&& (buf.charAt(0) == ' ' || buf.charAt(0) == ',')) {
				buf.delete(0, 1);
			}

			if (buf == null || buf.toString().trim().length() == 0) {
				return null;
			} else {
				// if there is no a comma after a join element, there is
				// no other from element after the join element
				if (buf.toString().trim().startsWith("WHERE")
						|| buf.toString().trim().startsWith("ORDER BY")
						|| buf.toString().trim().startsWith("GROUP BY")) {
					// With the buffer cleared, this call and every later call return null.
					buf = new StringBuffer();
					return null;
				}

				// If there is a nested sub-query,
				if (buf.toString().trim().startsWith("(")) {
					// The whole bracketed sub-query is taken, nested brackets included, so commas
					// inside it do not split it.
					String subQuery = consumeUpToNextMatching(buf, ')', '(');
					// the derived table's alias is no from element of its own
					consumeUpToNext(buf, new String[] { ",", "WHERE", "ORDER BY", "GROUP BY" });
					return subQuery;
				} else {
					// A from element should start with a table/view name
					String fromElement = consumeUpToNext(buf, new String[] {
							",", "WHERE", "ORDER BY", "GROUP BY" });

					fromElement = fromElement.split(" WHERE ")[0];
					return fromElement;
				}
			}
		}

		/**
		 * Returns the string in buf (from position 0) until the nearest such
		 * token, and then consumes the string (up to but not including the
		 * nearest token) from the buffer. If none of the tokens in
		 * <code>nextTokens</code> is there, the entire string in buf is returned.
		 *
		 * @param buf
		 *            - the input buffer.
		 * @param nextTokens
		 *            - a list of tokens.
		 * @return a string up to the nearest token in the <code>nextTokens</code> list, not inclusive of that nearest token
		 */
		private static String consumeUpToNext(StringBuffer buf, String[] nextTokens) {

			int[] positions = new int[nextTokens.length];
			for (int i = 0; i < nextTokens.length; i++) {
				positions[i] = buf.indexOf(nextTokens[i]);
			}

			// On a tie, the token listed first wins.
			int nearestPosition = Integer.MAX_VALUE;
			int nearestPosIndex = -1;

			for (int i = 0; i < positions.length; i++) {
				if (positions[i] >= 0 && positions[i] < nearestPosition) {
					nearestPosition = positions[i];
					nearestPosIndex = i;
				}
			}

			if (nearestPosIndex >= 0) {
				// The token itself stays in buf, so the next call sees it.
				String retVal = buf.substring(0, nearestPosition);
				buf.delete(0, nearestPosition);
				return retVal;
			} else { // The string does not contain any of the tokens.
				String retVal = buf.toString();
				buf.delete(0, buf.length());
				return retVal;
			}
		}

		/**
		 * Returns the string in buf (from position 0) up to the first
		 * <code>closingToken</code> char occurrence that is on the same
		 * level as the <code>openingToken</code> at position 0.
		 *
		 * If <code>openingToken</code> starts the string, it may or may not be
		 * followed by its matching <code>closingToken</code>. If it is not, the
		 * entire string is returned. If it is followed by a
		 * <code>closingToken</code>, the string up to and including the
		 * matching <code>closingToken</code> is returned. In any case, the
		 * returned string is consumed from buf.
		 *
		 * <p>
		 * For example, for "(select * from table1) table2 where ...", the
		 * substring "(select * from table1)" is returned.
		 * <p>
		 *
		 * For example, for "(select a, (select b from tableB)from tableA) where ..."
		 * the inner brackets are skipped and the substring
		 * "(select a, (select b from tableB)from tableA)" is returned.
		 *
		 * @param buf
		 *            - the input buffer.
		 * @param closingToken
		 *            - a closing token.
		 * @param openingToken
		 *            - an opening token that matches the <code>closingToken</code>.
		 * @return the string up to and including the matching closing token, or the entire buffer if there is none
		 */

		private static String consumeUpToNextMatching(StringBuffer buf,
				char closingToken, char openingToken) {
			// Position 0 is taken as the opening token, and the scan starts after it.
			int level = 0;

			for (int i = 1; i < buf.length(); i++) {
				// Closing at level 0 is checked before the level changes; e.g. "(A(B)C)D" returns
				// "(A(B)C)" and leaves "D".
				if (buf.charAt(i) == closingToken && level == 0) {
					String retVal = buf.substring(0, i + 1);
					buf.delete(0, i + 1);
					return retVal;
				}

				if (buf.charAt(i) == openingToken) {
					level++;
				}

				if (buf.charAt(i) == closingToken)
					level--;
			}

			// The buffer does not contain a matching token.
			String retVal = buf.toString();
			buf.delete(0, buf.length());
			return retVal;
		}

	}
}
