/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.stage;

/**
 * Makes the rows the server hands around.
 */
public class DataMapFactory {

	public DataMap create() {
		return new DataMap();
	}
}
