/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.stage;

import java.util.Iterator;
import java.util.List;

/**
 * Hands a stage its input rows one at a time.
 */
public class InputPort {
	private final Iterator<DataMap> rows;

	public InputPort(List<DataMap> rows) {
		this.rows = rows.iterator();
	}

	/**
	 * @return the next row, or null at the end
	 */
	public DataMap read() {
		return rows.hasNext() ? rows.next() : null;
	}
}
