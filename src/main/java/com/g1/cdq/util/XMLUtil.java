package com.g1.cdq.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * XML (DOM) utility code, including code to suppress checked exceptions. When reading XML as input, only limited support is included.
 */
public class XMLUtil {
    public static final String DEFAULT_ENCODING = "UTF-8";

    /**
     * All public parse overloads end in the private one, so the same parser settings always apply.
     */
    public static Document createDocument(String xml) throws ParserConfigurationException, SAXException, IOException {
        return createDocument(new InputSource(new StringReader(xml)));
    }

    public static Document createDocument(Reader reader) throws ParserConfigurationException, SAXException, IOException {
        return createDocument(new InputSource(reader));
    }

    public static Document createDocument(InputStream input) throws ParserConfigurationException, SAXException, IOException {
        return createDocument(new InputSource(input));
    }

    /**
     * Null and missing files are rejected before anything is opened. The stream is closed whether
     * parsing succeeds or throws, and a close failure is ignored so it cannot replace the parse
     * result.
     */
    public static Document createDocument(File input) throws IOException, ParserConfigurationException, SAXException {
        if (input == null) {
            throw new IllegalArgumentException("Unable to create document from null file");
        }
        if (!input.exists()) {
            throw new FileNotFoundException("Unable to find config file: " + input.getAbsolutePath());
        }
        InputStream stream = null;
        try {
            // a byte stream lets the parser read the encoding that the XML declares
            stream = new FileInputStream(input);
            return createDocument(stream);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // nothing
                }
            }
        }
    }

    /**
     * A new factory is built on every call. setFeature throws ParserConfigurationException if the
     * parser in use does not support a feature, so changing the parser implementation can make
     * every parse fail. Namespace awareness means getNodeName later returns qualified names such
     * as "ns:item".
     */
    private static Document createDocument(InputSource source) throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        documentBuilderFactory.setNamespaceAware(true);
        // never resolve external entities or external DTDs
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        return documentBuilder.parse(source);
    }

    /**
     * Builds an empty document for output. This builder is not namespace aware, and none of the
     * parse settings apply to it.
     */
    public static Document createDocument() throws ParserConfigurationException {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    }

    /**
     * Returns null when the node has no attribute map, as for non-element nodes, or when the
     * attribute is absent.
     */
    public static String getAttribute(Node node, String name) {
        String value = null;
        NamedNodeMap attrs = node.getAttributes();
        if (attrs != null) {
            Node attrNode = attrs.getNamedItem(name);
            value = attrNode != null ? attrNode.getNodeValue() : null;
        }
        return value;
    }

    /**
     * Equivalent to getLongValue(parentNode, childNodeName, -1L).
     * 
     * @return long value if found; if not found, -1L is returned.
     */
    public static long getLongValue(Node parentNode, String childName) {
        return getLongValue(parentNode, childName, -1L);
    }

    /**
     * @return long value if found; if not found, defaultValue is returned.
     */
    public static long getLongValue(Node parentNode, String childName, long defaultValue) {
        String value = getNodeValue(parentNode, childName);
        // An empty child counts as absent and gives defaultValue. Any other text must parse as a
        // long, or NumberFormatException is thrown; surrounding whitespace also causes that
        // exception.
        return value != null ? Long.parseLong(value) : defaultValue;
    }

    /**
     * Equivalent to getIntValue(parentNode, childNodeName, -1).
     * 
     * @return int value if found; if not found, -1 is returned.
     */
    public static int getIntValue(Node parentNode, String childName) {
        return getIntValue(parentNode, childName, -1);
    }

    /**
     * @return int value if found; if not found, defaultValue is returned.
     */
    public static int getIntValue(Node parentNode, String childName, int defaultValue) {
        String value = getNodeValue(parentNode, childName);
        // Same rules as getLongValue: an empty child means the default, and non-numeric text
        // throws NumberFormatException.
        return value != null ? Integer.parseInt(value) : defaultValue;
    }

    /**
     * @return float value if found; if not found, defaultValue is returned.
     */
    public static float getFloatValue(Node parentNode, String childName, float defaultValue) {
        String value = getNodeValue(parentNode, childName);
        return value != null ? Float.parseFloat(value) : defaultValue;
    }

    /**
     * @return true if parentNode contains a child named childName and the value of that child is "true", "t", "yes", or "y". All other values
     *         will return false (false is used if the child is not found or is empty).
     */
    public static boolean getBooleanValue(Node parentNode, String childName) {
        return getBooleanValue(parentNode, childName, false);
    }

    public static char getCharValue(Node parentNode, String childName, char defaultValue) {
        String value = getNodeValue(parentNode, childName);
        // "abc" gives 'a'; a missing or empty child gives defaultValue.
        return (value == null || value.length() == 0) ? defaultValue : value.charAt(0);
    }

    /**
     * @return defaultValue if parentNode contains no child named childName or the child is empty; if the child contains one of "true", "t", "yes",
     *         or "y" (case insensitive), then true will be returned; in all other cases, false will be returned.
     */
    public static boolean getBooleanValue(Node parentNode, String childName, boolean defaultValue) {
        String value = getNodeValue(parentNode, childName);
        // An empty child is treated as missing and yields defaultValue, not false.
        return value == null ? defaultValue : interpretBooleanValue(value);
    }

    private static boolean interpretBooleanValue(String value) {
        // Exact match, ignoring case only: " yes" with a space, or "1", gives false.
        return "true".equalsIgnoreCase(value) || "t".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value) || "y".equalsIgnoreCase(value);
    }

    /**
     * @return null if parentNode contains no child named childName; otherwise the value of the first such child (obtained using getTextContent()).
     *         If the child value is an empty string, the default value (null) is returned.
     */
    public static String getNodeValue(Node parentNode, String childName) {
        return getNodeValue(parentNode, childName, null);
    }

    /**
     * @return defaultValue if parentNode contains no child named childName; otherwise the value of the first such child (obtained using
     *         getTextContent()). If the child value is an empty string, but the default value is NOT null, then it's the child's value (empty string)
     *         that's returned; i.e., it treats empty string as empty content, and not null.
     */
    public static String getNodeValue(Node parentNode, String childName, String defaultValue) {
        // A null parentNode yields defaultValue. getTextContent joins all descendant text, so
        // <a><b>x</b>y</a> gives "xy" for child a.
        String value = defaultValue;
        if (parentNode != null) {
            Node matchingNode = getChild(parentNode, childName);
            value = (matchingNode == null) ? defaultValue : matchingNode.getTextContent();
            if (value != null && value.length() == 0 && defaultValue == null) {
                value = defaultValue;
            }
        }
        return value;
    }

    /**
     * Only direct children are searched, and the first match wins. childName must be non-null.
     * Names are compared with getNodeName, which includes any namespace prefix.
     */
    public static Node getChild(Node parent, String childName) {
        Node child = null;
        if (parent != null) {
            NodeList children = parent.getChildNodes();
            for (int x = 0; x < children.getLength() && child == null; ++x) {
                if (childName.equals(children.item(x).getNodeName())) {
                    child = children.item(x);
                }
            }
        }
        return child;
    }

    /**
     * Unlike getChild, this needs a non-null parent. It returns an empty list, never null, when
     * nothing matches.
     */
    public static List<Node> getChildren(Node parent, String childName) {
        List<Node> childList = new ArrayList<Node>();
        NodeList children = parent.getChildNodes();
        for (int x = 0; x < children.getLength(); ++x) {
            Node child = children.item(x);
            if (childName.equals(child.getNodeName())) {
                childList.add(child);
            }
        }
        return childList;
    }

    public static String asXML(Node node) {
        StringWriter writer = new StringWriter();
        printNode(node, writer, DEFAULT_ENCODING);
        return writer.toString();
    }

    public static void printNode(Node node) {
        printNode(node, System.out, DEFAULT_ENCODING);
    }

    /**
     * An unsupported encoding name is printed rather than thrown, and output falls back to a
     * writer with the platform default charset.
     */
    public static void printNode(Node node, OutputStream output, String encoding) {
        Writer writer;
        try {
            writer = new OutputStreamWriter(output, encoding);
        } catch (UnsupportedEncodingException e) { // just in case
            e.printStackTrace();
            writer = new OutputStreamWriter(output);
            encoding = DEFAULT_ENCODING;
        }
        printNode(node, writer, encoding);
    }

    /**
     * Any failure is printed to standard error and not rethrown, so callers such as asXML may get
     * partial or empty output. The XML declaration is always omitted.
     */
    public static void printNode(Node node, Writer writer, String encoding) {
        try {
            Transformer serializer = TransformerFactory.newInstance().newTransformer();
            serializer.setOutputProperty(OutputKeys.INDENT, "no");
            serializer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            serializer.setOutputProperty(OutputKeys.ENCODING, encoding);
            serializer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            serializer.transform(new DOMSource(node), new StreamResult(writer));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
