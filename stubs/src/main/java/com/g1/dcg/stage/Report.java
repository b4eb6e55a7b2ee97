/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.stage;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps what stages store for the run's reports, by table.
 */
public class Report {
	private final Collection<String> activeTables;
	private final Map<String, Map> stored = new HashMap<String, Map>();

	public Report(String... activeTables) {
		this.activeTables = Arrays.asList(activeTables);
	}

	public boolean isTableActive(String table) {
		return activeTables.contains(table);
	}

	public void storeData(String table, Map data) {
		stored.put(table, data);
	}

	public Map getStoredData(String table) {
		return stored.get(table);
	}
}
