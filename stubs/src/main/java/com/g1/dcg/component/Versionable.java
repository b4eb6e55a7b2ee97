/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.component;

import java.util.Map;

/**
 * A component that reports its version.
 */
public interface Versionable {

	VersionInfo getVersionInfo();

	Map<String, String> getVersionInfoMap();
}
