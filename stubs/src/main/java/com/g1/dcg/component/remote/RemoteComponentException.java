/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.component.remote;

/**
 * A remote component's configuration was refused.
 */
public class RemoteComponentException extends Exception {
	private static final long serialVersionUID = 1L;

	public RemoteComponentException(String message) {
		super(message);
	}
}
