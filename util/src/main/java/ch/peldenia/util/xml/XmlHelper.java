/*
 * Builds, parses and writes W3C DOM documents with the default JAXP factories, and stores a string
 * map as a small XML text. Each call gets a new DocumentBuilder from createBuilder. mapToString
 * builds a map element with one entry per pair and writes it through serializeDom; stringToMap
 * parses such text and reads the entry elements back into a HashMap.
 */
package ch.peldenia.util.xml;

import ch.peldenia.util.assertion.PeldeniaException;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * W3C DOM helpers; failures are thrown as PeldeniaException.
 */
public final class XmlHelper {

	/**
	 * Names shared by mapToString and stringToMap; changing one changes the stored format, and
	 * texts written before no longer read back.
	 */
	private static final String MAP = "map";
	private static final String ENTRY = "entry";
	private static final String KEY = "key";

	public static Document getNewDocument() {
		return createBuilder().newDocument();
	}

	/**
	 * Parses and closes the stream.
	 */
	public static Document parseDocument(InputStream in) {
		// try-with-resources closes the stream even when parsing fails.
		try (InputStream stream = in) {
			return createBuilder().parse(stream);
		} catch (SAXException | IOException e) {
			throw new PeldeniaException(e);
		}
	}

	/**
	 * Writes the document as UTF-8 XML to writer and flushes it (the writer stays open).
	 */
	public static void serializeDom(Document document, Writer writer) {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			// ENCODING only sets the declared encoding, since characters go to a Writer whose own
			// charset decides the bytes.
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(document), new StreamResult(writer));
			// Flushing pushes buffered output through; closing the writer is left to the caller.
			writer.flush();
		} catch (TransformerException | IOException e) {
			throw new PeldeniaException(e);
		}
	}

	/**
	 * The map as &lt;map&gt;&lt;entry key="k"&gt;v&lt;/entry&gt;...&lt;/map&gt;.
	 */
	public static String mapToString(Map<String, String> map) {
		Document document = getNewDocument();
		Element root = document.createElement(MAP);
		document.appendChild(root);
		for (Map.Entry<String, String> each : map.entrySet()) {
			Element entry = document.createElement(ENTRY);
			// Example: {a=1} becomes a map element holding one entry with key a and text 1;
			// entries follow the given map's iteration order.
			entry.setAttribute(KEY, each.getKey());
			entry.setTextContent(each.getValue());
			root.appendChild(entry);
		}
		StringWriter writer = new StringWriter();
		serializeDom(document, writer);
		return writer.toString();
	}

	/**
	 * Reads what mapToString wrote; an empty text gives an empty map.
	 */
	public static Map<String, String> stringToMap(String xml) {
		Map<String, String> result = new HashMap<String, String>();
		// Empty text is not a parsable document, so it is answered with an empty map before
		// parsing.
		if (xml.isEmpty()) {
			return result;
		}
		Document document;
		try {
			document = createBuilder().parse(new InputSource(new StringReader(xml)));
		} catch (SAXException | IOException e) {
			throw new PeldeniaException(e);
		}
		// Entry elements are found at any depth in document order; for a repeated key, put keeps
		// the last value.
		NodeList entries = document.getElementsByTagName(ENTRY);
		for (int i = 0; i < entries.getLength(); i++) {
			Element entry = (Element) entries.item(i);
			result.put(entry.getAttribute(KEY), entry.getTextContent());
		}
		return result;
	}

	private static DocumentBuilder createBuilder() {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			throw new PeldeniaException(e);
		}
	}

	/**
	 * No instances; every member is static.
	 */
	private XmlHelper() {
	}
}
