package com.g1.component.geocoding.gtx;

import com.g1.component.geocoding.gtx.jni.NativeGTX;
import com.g1.component.geocoding.gtx.remote.GTXRemote;
import com.g1.dcg.stage.DataMap;

import java.io.File;
import java.util.Properties;

/**
 * The engine component on the sample database of the engine stand-in, and rows to send it.
 */
public final class SampleEngine {
	/**
	 * Resolved against the working directory when the class loads, so tests must run from the
	 * folder holding stubs.
	 */
	public static final String SAMPLE_DB = new File("stubs/data/gtx").getAbsolutePath();

	private SampleEngine() {
	}

	public static GTXRemote remote() {
		Properties env = new Properties();
		env.setProperty("G1DB", SAMPLE_DB);
		return new GTXRemote(new NativeGTX(env));
	}

	public static DataMap row(String... namesAndValues) {
		DataMap row = new DataMap();
		// Arguments alternate name and value; an odd count throws ArrayIndexOutOfBoundsException
		// on the last name.
		for (int i = 0; i < namesAndValues.length; i += 2) {
			row.put(namesAndValues[i], namesAndValues[i + 1]);
		}
		return row;
	}
}
