/*
 * Tests named database resources administered as XML strings: register, get, get all, update and
 * unregister. Failures come back as a response holding an <error> element, not as an exception.
 * Each test gives a new invoker its MultiInstanceRemoteComponentManager for GTXRemote before any
 * call.
 */
package com.g1.component.geocoding.gtx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.g1.component.geocoding.gtx.remote.GTXRemote;
import com.g1.dcg.component.remote.MultiInstanceRemoteComponentManager;

import org.junit.Test;

/**
 * C8: database resources administered as XML.
 */
public class DBResourceInvokerTest {

	/**
	 * request("sample", "/data") gives <request><properties name="sample"><property
	 * key="BASE_DB_PATH">/data</property></properties></request>. A null name drops the name
	 * attribute, which registration must refuse.
	 */
	private static String request(String name, String path) {
		return "<request><properties" + (name == null ? "" : " name=\"" + name + "\"") + "><property key=\"BASE_DB_PATH\">" + path
				+ "</property></properties></request>";
	}

	@Test
	public void databaseIsRegisteredListedUpdatedAndUnregistered() throws Exception {
		DBResourceInvoker invoker = new DBResourceInvoker();
		invoker.setRemoteComponentManager(new MultiInstanceRemoteComponentManager(GTXRemote.class));

		assertFalse(invoker.registerDBProperties(request("sample", SampleEngine.SAMPLE_DB)).contains("<error>"));
		String properties = invoker.getDBProperties("sample");
		assertTrue(properties, properties.contains("<properties name=\"sample\">"));
		// The value comes back wrapped in CDATA, though the request sent it as plain text.
		assertTrue(properties, properties.contains("<property key=\"BASE_DB_PATH\"><![CDATA[" + SampleEngine.SAMPLE_DB + "]]></property>"));
		assertTrue(invoker.getAllDBProperties(null).contains("<properties name=\"sample\">"));

		assertFalse(invoker.updateDBProperties(request("sample", "/data/new")).contains("<error>"));
		assertTrue(invoker.getDBProperties("sample").contains("<![CDATA[/data/new]]>"));

		assertFalse(invoker.unregisterDBProperties("sample").contains("<error>"));
		assertNull(invoker.getDBProperties("sample"));
		// Once unregistered, the single lookup gives null and the listing holds no properties
		// element, since this new invoker had no other registration.
		assertFalse(invoker.getAllDBProperties(null).contains("<properties"));
	}

	@Test
	public void mistakesComeBackAsErrors() throws Exception {
		DBResourceInvoker invoker = new DBResourceInvoker();
		invoker.setRemoteComponentManager(new MultiInstanceRemoteComponentManager(GTXRemote.class));
		String response = invoker.registerDBProperties(request(null, "/data"));
		assertTrue(response, response.contains("<error><![CDATA[") && response.contains("Must provide a name attribute"));
		assertTrue(invoker.registerDBProperties("<request/>").contains("Must provide a properties element"));
		// The first registration's response is ignored. Only the second, with the same name, must
		// be an error.
		invoker.registerDBProperties(request("twice", "/data"));
		assertTrue(invoker.registerDBProperties(request("twice", "/data")).contains("<error>"));
		assertTrue(invoker.updateDBProperties(request("unknown", "/data")).contains("<error>"));
		assertTrue(invoker.unregisterDBProperties("unknown").contains("<error>"));
	}
}
