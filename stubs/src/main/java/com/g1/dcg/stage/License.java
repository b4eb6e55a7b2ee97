/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.stage;

/**
 * Stand-in for the server's licence service: it always refuses. No feature is ever licensed here.
 */
public class License {

	public void check(String feature) throws LicenseException {
		throw new LicenseException("Not licensed for feature " + feature);
	}

	public boolean isValid(String feature) {
		return false;
	}

	public void increment(String feature) {
		// nothing is licensed, so nothing is counted
	}
}
