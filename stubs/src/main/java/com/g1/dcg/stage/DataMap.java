/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.stage;

import java.util.HashMap;

/**
 * A row of named fields.
 */
public class DataMap extends HashMap<String, String> {
	private static final long serialVersionUID = 1L;
}
