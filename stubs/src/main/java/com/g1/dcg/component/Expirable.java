/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.component;

/**
 * A component whose data expires.
 */
public interface Expirable {

	enum STATUS {
		OK, WARNING, EXPIRED
	}

	ExpirationInfo getExpirationInfo();
}
