package com.g1.component.geocoding.gtx;

/**
 * A call to the GeoTAX engine failed.
 */
public class GTXException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Carries only a message; no cause is attached.
	 */
	public GTXException(String message) {
		super(message);
	}
}
