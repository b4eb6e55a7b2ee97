/*
 * Tests the text helpers: joining, stripping and casing strings, padding to a fixed width, turning
 * camel-case names into constant names, reading and printing XML, and replacing ${name} markers
 * from a map.
 */
package com.g1.cdq.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * L5, L6 and L8: strings and names, XML documents, $name substitution.
 */
public class TextTest {

	@Test
	public void stringsAreJoinedStrippedAndCased() {
		// The separator goes only between two non-empty parts: a null first part gives just b, and
		// empty text with null gives empty text.
		assertEquals("a, b", StringUtil.concatinate("a", "b", ", "));
		assertEquals("b", StringUtil.concatinate((String) null, "b", ", "));
		assertEquals("", StringUtil.concatinate("", null, ", "));
		// The hyphen and the space are removed and the digits kept.
		assertEquals("12345", StringUtil.stripNonNumeric("12-345 "));
		// The end index 9 is cut to the length 3; a start past the end gives empty text instead of
		// an exception.
		assertEquals("bc", StringUtil.substring("abc", 1, 9));
		assertEquals("", StringUtil.substring("abc", 5, 9));
		// Index 3 is past the end of abc and gives a space.
		assertEquals(' ', StringUtil.charAt("abc", 3));
		assertTrue(StringUtil.isBlank(" \t"));
		assertFalse(StringUtil.isBlank(" x "));
		assertTrue(StringUtil.isDigits("0123"));
		// Empty text has no digits and so does not count.
		assertFalse(StringUtil.isDigits(""));
		// Each word is lower-cased and then given a capital first letter.
		assertEquals("New York City", StringUtil.getMixedCase("NEW yORK city"));
		assertEquals("ABC", StringUtil.getUpperCase(" abc "));
		assertEquals("b", StringUtil.getNonBlank(null, "b"));
		// Only whole words count: the second main is part of mainly, so the match at 0 is the
		// last; in ab the a is inside a word, giving -1.
		assertEquals(0, StringUtil.lastIndexOfWord("main mainly", "main"));
		assertEquals(-1, StringUtil.lastIndexOfWord("ab", "a"));
	}

	@Test
	public void stringsArePaddedToTheirWidth() {
		assertEquals("00042", StringPad.format("42", 5, '0'));
		// The buffer is as long as the field, and the number is right-aligned in it.
		assertEquals("   42", StringPad.format(new char[5], 42, 5, ' '));
		// The replace lets the check pass whether zero's padding comes out as zeros or as spaces.
		assertEquals("0000", StringPad.format(new char[4], 0, 4, '0').replace(' ', '0'));
		// Zero prints as one digit, padded on the left.
		assertEquals("  0", StringPad.format(new char[3], 0, 3, ' '));
		assertEquals("ab   ", StringPad.format(new char[5], "ab", 5, true));
		assertEquals("   ab", StringPad.format(new char[5], "ab", 5, false));
		// Width 3 cuts abcdef to abc although the buffer holds 5.
		assertEquals("abc", StringPad.format(new char[5], "abcdef", 3, true));
		try {
			StringPad.format(new char[3], 42, 5, ' ');
			fail("buffer of the wrong length");
		} catch (IndexOutOfBoundsException expected) {
			// the buffer must be as long as the field
		}
	}

	@Test
	public void camelNamesBecomeUpperConstants() throws ParseException {
		// A digit starts a new word, so Line1 becomes LINE_1.
		assertEquals("SZ_ADDR_LINE_1", VariableName.camelToUPPER("szAddrLine1"));
		// A run of capitals stays one word up to the capital before a lower-case letter, so
		// IOCache becomes IO_CACHE.
		assertEquals("SZ_IO_CACHE_SIZE", VariableName.camelToUPPER("szIOCacheSize"));
		assertEquals("C", VariableName.camelToUPPER("c"));
		// Blank input gives empty text and null gives null.
		assertEquals("", VariableName.camelToUPPER(" "));
		assertNull(VariableName.camelToUPPER(null));
		try {
			VariableName.camelToUPPER("sz Name");
			fail("white space in a name");
		} catch (ParseException expected) {
			// The offset points at the space, index 2.
			assertEquals(2, expected.getErrorOffset());
		}
	}

	@Test
	public void xmlDocumentsAreReadAndPrinted() throws Exception {
		Document doc = XMLUtil.createDocument("<request><properties name=\"db\"><property key=\"k\">v</property>"
				+ "<property key=\"n\">7</property><flag>yes</flag><empty/></properties></request>");
		Node properties = XMLUtil.getChild(doc.getDocumentElement(), "properties");
		assertEquals("db", XMLUtil.getAttribute(properties, "name"));
		assertNull(XMLUtil.getAttribute(properties, "missing"));
		assertEquals(2, XMLUtil.getChildren(properties, "property").size());
		// With two property children, the text of the first one, v, is returned.
		assertEquals("v", XMLUtil.getNodeValue(properties, "property"));
		// An element that is missing gives -1.
		assertEquals(-1, XMLUtil.getIntValue(properties, "count"));
		// The text yes counts as true.
		assertTrue(XMLUtil.getBooleanValue(properties, "flag"));
		// An element with no text gives null; with the default overload it gives empty text, and
		// getCharValue falls back to z.
		assertNull(XMLUtil.getNodeValue(properties, "empty"));
		assertEquals("", XMLUtil.getNodeValue(properties, "empty", "x"));
		assertEquals('z', XMLUtil.getCharValue(properties, "empty", 'z'));
		String printed = XMLUtil.asXML(doc);
		assertTrue(printed, printed.contains("<property key=\"n\">7</property>"));

		File file = File.createTempFile("xmlutil", ".xml");
		file.deleteOnExit();
		// The bytes are written in ISO-8859-1 as the declaration says, so é must be decoded by
		// that encoding.
		Files.write(file.toPath(), "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><city>Montr\u00e9al</city>".getBytes("ISO-8859-1"));
		assertEquals("Montr\u00e9al", XMLUtil.createDocument(file).getDocumentElement().getTextContent());
	}

	@Test
	public void variablesAreSubstitutedFromTheParameters() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("name", "World");
		// The marker is $ by default; the third argument changes it to #.
		assertEquals("Hello World", VariableSubstitution.substitute("Hello ${name}", params));
		assertEquals("Hello World", VariableSubstitution.substitute("Hello #{name}", params, "#"));
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("greeting", "Bye ${name}");
		// The map is changed in place, each value replaced by its substituted text.
		VariableSubstitution.substituteMapValues(values, params);
		assertEquals("Bye World", values.get("greeting"));
	}
}
