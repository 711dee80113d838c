package ch.peldenia.util.html;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds HTML markup in memory. Text is written as given (it may hold markup); attribute values
 * are quoted. An empty void element (img, br, ...) is closed as "&lt;img ... /&gt;".
 */
public class HTMLCodeWriter {

	private static final Set<String> VOID_ELEMENTS = new HashSet<String>(Arrays.asList("area", "base", "br",
			"col", "hr", "img", "input", "link", "meta", "param"));

	private final StringBuilder fCode = new StringBuilder();
	private final Deque<String> fOpenTags = new ArrayDeque<String>();
	private boolean fStartTagOpen;

	/**
	 * Opens an element; attributes come as name, value, name, value, ...
	 */
	public void tag(String name, String... attributesAndValues) {
		closeStartTag();
		fCode.append('<').append(name);
		for (int i = 0; i + 1 < attributesAndValues.length; i += 2) {
			fCode.append(' ').append(attributesAndValues[i]).append("=\"")
					.append(attributesAndValues[i + 1].replace("&", "&amp;").replace("\"", "&quot;")).append('"');
		}
		fOpenTags.push(name);
		fStartTagOpen = true;
	}

	public void text(String text) {
		closeStartTag();
		fCode.append(text);
	}

	/**
	 * Closes the element opened last.
	 */
	public void endTag() {
		String name = fOpenTags.pop();
		if (fStartTagOpen && VOID_ELEMENTS.contains(name.toLowerCase())) {
			fCode.append(" />");
			fStartTagOpen = false;
			return;
		}
		closeStartTag();
		fCode.append("</").append(name).append('>');
	}

	public String getCode() {
		closeStartTag();
		return fCode.toString();
	}

	private void closeStartTag() {
		if (fStartTagOpen) {
			fCode.append('>');
			fStartTagOpen = false;
		}
	}
}
