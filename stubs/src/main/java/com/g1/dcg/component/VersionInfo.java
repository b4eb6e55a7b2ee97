/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.component;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A component's name, version and named version attributes.
 */
public class VersionInfo {
	private final String name;
	private String version;
	private final Map<String, String> attributes = new LinkedHashMap<String, String>();

	public VersionInfo(String name) {
		this.name = name;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @param name the attribute's name; may be null
	 */
	public void addAttribute(String name, String value) {
		attributes.put(name, value);
	}
}
