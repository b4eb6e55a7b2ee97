/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.stage;

/**
 * Ends a stage's run.
 */
public class StageException extends Exception {
	private static final long serialVersionUID = 1L;

	public StageException(String message) {
		super(message);
	}

	public StageException(Throwable cause) {
		super(cause);
	}
}
