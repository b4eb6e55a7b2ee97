/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.component;

/**
 * A component failed.
 */
public class ComponentException extends Exception {
	private static final long serialVersionUID = 1L;

	public ComponentException(Throwable cause) {
		super(cause);
	}
}
