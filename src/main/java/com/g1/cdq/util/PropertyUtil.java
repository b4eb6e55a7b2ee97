/*
 * Reads boolean switches from JVM system properties, and loads or saves java.util.Properties from
 * a classpath resource or a file. Loading is lenient: a missing resource or file, or an
 * IOException, returns normally with the Properties unchanged or partly filled, while
 * storeProperties passes IOException to the caller. The two-argument loaders add into a
 * caller-supplied Properties, so repeated calls merge entries, later keys replacing earlier ones.
 */
package com.g1.cdq.util;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

public class PropertyUtil {
	private static final String TRUE = "true";
	private static final String FALSE = "false";
	
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");
	
	private PropertyUtil() {
	}
	
	public static boolean getBooleanProperty(String property) {
		return getBooleanProperty(property, false);
	}
	
	/**
	 * Only "true" or "false", in any case, changes the result; an unset property or other text
	 * such as "yes" yields defaultValue.
	 */
	public static boolean getBooleanProperty(String property, boolean defaultValue) {
		String value = System.getProperty(property);
		boolean retValue = defaultValue;
		
		if (TRUE.equalsIgnoreCase(value)) {
			retValue = true;
		} else if (FALSE.equalsIgnoreCase(value)) {
			retValue = false;
		}
		
		return retValue;
	}
	
	public static Properties loadProperties(File propertiesFile) {
		Properties properties = new Properties();
		
		loadProperties(properties, propertiesFile);
		
		return properties;
	}
	
	public static Properties loadProperties(String propertiesFile) {
		Properties properties = new Properties();
		
		loadProperties(properties, propertiesFile);
		
		return properties;
	}
	
	public static void loadProperties(Properties properties, String propertiesFile) {
		// The resource is looked up through the current thread's context class loader and read
		// with the platform default charset.
		try (InputStream inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(propertiesFile)) {
			if (inputStream != null) {
				try (Reader reader = new InputStreamReader(inputStream)) {
					properties.load(reader);
				}
			}
		} catch (IOException e) {
			//Ignore
		}
	}

	public static void loadProperties(Properties properties, File propertiesFile) {
		try {
			if (propertiesFile != null && propertiesFile.exists()) {
				// FileReader also decodes with the platform default charset.
				try (Reader reader = new FileReader(propertiesFile)) {
					properties.load(reader);
				}
			}
		} catch (IOException e) {
			//Ignore
		}
	}
	
	public static void storeProperties(Properties properties, File propertiesFile) throws IOException {
		try (FileWriter writer = new FileWriter(propertiesFile)) {
			// With a null comment, only the timestamp header line precedes the entries.
			properties.store(writer, null);
		}
	}
}
