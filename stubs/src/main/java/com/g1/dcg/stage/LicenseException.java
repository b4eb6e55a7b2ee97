/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.stage;

/**
 * A feature is not licensed.
 */
public class LicenseException extends StageException {
	private static final long serialVersionUID = 1L;

	public LicenseException(String message) {
		super(message);
	}
}
