/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.component;

/**
 * A component the server validates before handing it out.
 */
public interface Validatable {

	void validate() throws ComponentException;
}
