/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.stage;

/**
 * A stage the server initializes once after it is made.
 */
public interface Initializable {

	void initialize();
}
