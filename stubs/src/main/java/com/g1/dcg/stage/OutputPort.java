/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.stage;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the rows a stage writes.
 */
public class OutputPort {
	private final List<DataMap> rows = new ArrayList<DataMap>();

	public void write(DataMap row) {
		rows.add(row);
	}

	public List<DataMap> getRows() {
		return rows;
	}
}
