/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.component;

/**
 * A component the server initializes before first use.
 */
public interface Initializable {

	void initialize();
}
