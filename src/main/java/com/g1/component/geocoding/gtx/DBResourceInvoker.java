/*
 * Exposes the named property sets held by a MultiInstanceRemoteComponentManager as XML string
 * operations: list all, fetch one, register, update and unregister. Each public method builds a
 * fresh DOM response with its own root element, makes one manager call and serializes the document
 * as UTF-8 through XMLUtil. Failures in the manager call or in request parsing are not thrown.
 * Instead they become an error child holding the exception text, so callers must check for that
 * element. Register and update share one request format, which getProperties turns into a
 * java.util.Properties.
 */
package com.g1.component.geocoding.gtx;

import com.g1.cdq.util.XMLUtil;
import com.g1.dcg.component.remote.MultiInstanceRemoteComponentManager;
import com.g1.dcg.component.remote.RemoteComponentException;

import java.io.StringWriter;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Wrapper for DB Resources
 *
 */
public class DBResourceInvoker {
	private static final Log log = LogFactory.getLog(DBResourceInvoker.class);

	/**
	 * Must be set through setRemoteComponentManager before any public method runs; otherwise every
	 * call reports a NullPointerException as an error element.
	 */
	private MultiInstanceRemoteComponentManager mgr;
	
	public void setRemoteComponentManager(MultiInstanceRemoteComponentManager mgr) {
		this.mgr = mgr;
	}

	/**
	 * The argument is not read. A failure partway through the loop keeps the properties elements
	 * already appended and adds one error element after them.
	 */
	public String getAllDBProperties(String ignore) throws ParserConfigurationException {
		Document responseDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().getDOMImplementation().createDocument(null, "GetAllPropertiesResponse", null);
		
		try {
			for (String name : mgr.getRegisteredNames()) {
				Properties props = mgr.getProperties(name);
				// Names whose property set is null are skipped silently rather than reported.
				if (props != null) {
					createPropertiesElement(responseDoc,name, props);
				}
			}
		} catch (Exception e) {
			if (log.isDebugEnabled()) {
				log.debug(e);
			}
			createErrorElement(responseDoc,e);
		}

		StringWriter writer = new StringWriter();
		XMLUtil.printNode(responseDoc,writer,"UTF-8");
		return writer.toString();
	}

	public String getDBProperties(String name) throws ParserConfigurationException {
		Document responseDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().getDOMImplementation().createDocument(null, "GetPropertiesResponse", null);
		
		try {
			Properties props = mgr.getProperties(name);
			// An unknown name yields null instead of an XML document, so callers must handle both.
			if (props == null) {
				return null;
			}
			createPropertiesElement(responseDoc, name, props);
		} catch(Exception e) {
			if (log.isDebugEnabled()) {
				log.debug(e);
			}
			createErrorElement(responseDoc,e);
		}

		StringWriter writer = new StringWriter();
		XMLUtil.printNode(responseDoc,writer,"UTF-8");
		return writer.toString();
	}

	public String registerDBProperties(String xml) throws ParserConfigurationException {
		Document responseDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().getDOMImplementation().createDocument(null, "RegisterPropertiesResponse", null);
		
		try {
			// Expects a request such as <req><properties name="db1"><property
			// key="path">/data</property></properties></req>, where properties is a child of the
			// document element; that example yields the name db1 and the Properties {path=/data}.
			Node propertiesElement = XMLUtil.getChild(XMLUtil.createDocument(xml).getDocumentElement(),"properties");
			if (propertiesElement == null) {
				throw new RemoteComponentException("Must provide a properties element on document");
			}

			String name = XMLUtil.getAttribute(propertiesElement, "name");
			if (name == null) {
				throw new RemoteComponentException("Must provide a name attribute on request element");
			}
		
			Properties props = getProperties(propertiesElement);

			// On success the response is just the empty root element, e.g.
			// <RegisterPropertiesResponse/>.
			mgr.register(name, props);

		} catch (Exception e) {
			if (log.isDebugEnabled()) {
				log.debug(e);
			}

			createErrorElement(responseDoc, e);
		}
		StringWriter writer = new StringWriter();
		XMLUtil.printNode(responseDoc,writer,"UTF-8");
		return writer.toString();
	}

	public String unregisterDBProperties(String name) throws ParserConfigurationException {
		Document responseDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().getDOMImplementation().createDocument(null, "UnregisterPropertiesResponse", null);
		
		try {
			mgr.unregister(name);
		} catch(Exception e) {
			if (log.isDebugEnabled()) {
				log.debug(e);
			}
			createErrorElement(responseDoc,e);
		}
		StringWriter writer = new StringWriter();
		XMLUtil.printNode(responseDoc,writer,"UTF-8");
		return writer.toString();
	}

	public String updateDBProperties(String xml) throws ParserConfigurationException {
		Document responseDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().getDOMImplementation().createDocument(null, "UpdatePropertiesResponse", null);
		
		try {
			Node propertiesElement = XMLUtil.getChild(XMLUtil.createDocument(xml).getDocumentElement(),"properties");
			if (propertiesElement == null) {
				throw new RemoteComponentException("Must provide a properties element on document");
			}

			String name = XMLUtil.getAttribute(propertiesElement, "name");
			if (name == null) {
				throw new RemoteComponentException("Must provide a name attribute on request element");
			}
		
			Properties props = getProperties(propertiesElement);

			// Parsing matches registerDBProperties; the only difference is the call to reregister
			// instead of register.
			mgr.reregister(name, props);
		} catch(Exception e) {
			if (log.isDebugEnabled()) {
				log.debug(e);
			}
			createErrorElement(responseDoc,e);
		}

		StringWriter writer = new StringWriter();
		XMLUtil.printNode(responseDoc,writer,"UTF-8");
		return writer.toString();
	}

	private void createErrorElement(Document doc, Exception exception) {
		// Uses toString, so the error text carries the exception class name as well as its
		// message.
		createErrorElement(doc, exception.toString());
	}
	
	private Properties getProperties(Node parentNode) throws RemoteComponentException {
		if (parentNode == null) {
			throw new RemoteComponentException("No properties specified");
		}
		List<Node> propertyNodes = XMLUtil.getChildren(parentNode, "property");
		Properties props = new Properties();
		
		// A repeated key overwrites the earlier value, so the last property element wins; the text
		// content becomes the value verbatim, including surrounding whitespace.
		for (Node node : propertyNodes) {
			String key = XMLUtil.getAttribute(node, "key");
			String value = node.getTextContent();
			props.setProperty(key,value);
		}
		return props;
	}

	private void createPropertiesElement(Document doc, String name, Properties props) {
		Element propertiesElement = doc.createElement("properties");
		propertiesElement.setAttribute("name",name);
		doc.getDocumentElement().appendChild(propertiesElement);

		// Iteration follows the hash order of Properties, not the order in which the keys were
		// registered. Values go into CDATA sections so characters like < and & survive without
		// escaping.
		for (Object key : props.keySet()) {
			Element propElement = doc.createElement("property");
			propertiesElement.appendChild(propElement);
			
			propElement.setAttribute("key",key.toString());
			CDATASection cdata = doc.createCDATASection(props.getProperty((String) key));
			propElement.appendChild(cdata);
		}
	}

	private void createErrorElement(Document doc, String message) {
		Element element = doc.createElement("error");
		CDATASection cdata = doc.createCDATASection(message);
		element.appendChild(cdata);

		doc.getDocumentElement().appendChild(element);
	}

	
}
