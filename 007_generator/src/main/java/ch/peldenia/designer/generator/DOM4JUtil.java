package ch.peldenia.designer.generator;

import ch.peldenia.util.io.path.IPath;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/** Helper methods for the handling of the DOM4J object */
public final class DOM4JUtil {
	/** Return the content of an Element */
	public static List<Node> content(final Element element) {
		// The returned list is the element's live content, so adding to or removing from it
		// changes the tree. The adder and the generator insert and move nodes this way.
		return element.content();
	}
	
	/** Clone the document */
	public static Document copyDocument(final Document tree) {
		// Callers rely on the clone to restructure the tree while the argument stays as it was.
		return (Document) tree.clone();
	}
	
	/** Return the elements of an Element */
	public static List<Element> elements(final Element parent) {
		return parent.elements();
	}
	
	/** Return the text of the element without leading and trailing whitespace, or "" if the element is null */
	public static String getText(final Element element) {
		if (element == null) {
			return "";
		}
		// A missing element and blank text both give "", never null.
		return StringUtils.strip(element.getText());
	}
	
	/** Read the file and return a document from dom4j */
	public static Document readXMLFile(final IPath path) {
		try {
			final SAXReader reader = new SAXReader();
			final InputStream input = path.openBufferedInputStream();
			try {
				return reader.read(input);
			} finally {
				try {
					input.close();
				} catch (final IOException e) {
					// The document is already read or the parse failed; nothing more to do.
				}
			}
		} catch (final DocumentException e) {
			// Parse errors are rethrown unchecked, so callers need no throws clause.
			throw new RuntimeException(e);
		}
	}
	
	/** Find all Nodes which match the element names (recursively) */
	@SuppressWarnings("unchecked")
	public static <T extends Node> List<T> selectNodes(final Document document, final String... elementNames) {
		return document.selectNodes(xPathFindAll(elementNames));
	}
	
	/** Create a xpath string for searching recursively the element names (in the correct order) */
	public static String xPathFindAll(final String... elementNames) {
		// For example, ("div", "p") gives "//div/p", matching p children of any div. No names
		// gives just "//".
		final StringBuilder builder = new StringBuilder("//");
		for (int i = 0; i < elementNames.length; i++) {
			builder.append(elementNames[i]);
			if (i < elementNames.length - 1) {
				builder.append("/");
			}
		}
		return builder.toString();
	}
}
