/*
 * Serialises a dom4j element tree as HTML by walking it depth-first. The write overloads chain
 * from a path to a file stream to a UTF-8 writer. Tags and text are first collected in one
 * HTMLCodeWriter buffer, which is copied to the writer once the walk ends. Elements marked
 * disabled are skipped with their whole subtree, and an element named "root" adds only its
 * children.
 */
package ch.peldenia.designer.generator.generator;

import ch.peldenia.designer.generator.DOM4JUtil;
import ch.peldenia.util.html.HTMLCodeWriter;
import ch.peldenia.util.io.FileIO;
import ch.peldenia.util.io.StreamUtil;
import ch.peldenia.util.io.path.IPath;

import java.io.OutputStream;
import java.io.StringReader;
import java.io.Writer;

import org.dom4j.Attribute;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.Text;

/** write a dom4j object to html (xml) file.
 * 
 */
public final class HTMLFileWriter {
	
	public static void write(final Element element, final IPath destFileName) {
		write(element, FileIO.getFileOutputStream(destFileName.getFile().getAbsolutePath()));
	}
	
	public static void write(final Element element, final OutputStream outStream) {
		write(element, FileIO.getUTF8Writer(outStream));
	}
	
	public static void write(final Element element, final Writer outWriter) {
		final HTMLFileWriter writer = new HTMLFileWriter();
		writer.internalWrite(element, outWriter);
	}
	
	/**
	 * Buffer for the whole output, filled by writeElement and read once in internalWrite; a fresh
	 * writer object is created per call.
	 */
	private final HTMLCodeWriter fCodeWriter = new HTMLCodeWriter();
	
	private HTMLFileWriter() {
	}
	
	private void internalWrite(final Element element, final Writer outWriter) {
		writeElement(element);
		
		StreamUtil.copyCharacter(new StringReader(fCodeWriter.getCode()), outWriter);
	}
	
	/**
	 * Disabled only if "enabled" is present, non-empty and not "true" in any letter case: "false"
	 * or "no" disable the element, while a missing or empty value keeps it.
	 */
	private boolean isElementDisabled(final Element element) {
		final String value = element.attributeValue("enabled");
		if (value == null) {
			return false;
		} else if (value.isEmpty()) {
			return false;
		} else if (Boolean.parseBoolean(value)) {
			return false;
		} else {
			return true;
		}
	}
	
	private void writeChildElements(final Element element) {
		for (final Node child : DOM4JUtil.content(element)) {
			if (child instanceof Element) {
				writeElement((Element) child);
			} else if (child instanceof Text) {
				fCodeWriter.text(child.getText());
			} else {
				// Any node that is neither element nor text, such as a comment, stops the write
				// with this exception.
				throw new RuntimeException(new StringBuilder("unknonwn element: ").append(child).toString());
			}
		}
	}
	
	private void writeElement(final Element element) {
		if (isElementDisabled(element)) {
			return;
		}
		
		// Matches the "root" wrapper in any letter case, so only its content is written and no tag
		// of its own.
		if (element.getName().equalsIgnoreCase("root")) {
			writeChildElements(element);
		} else {
			writeStartTag(element);
			writeChildElements(element);
			writeEndTag();
		}
	}
	
	private void writeEndTag() {
		fCodeWriter.endTag();
	}
	
	private void writeStartTag(final Element element) {
		if (element.attributeCount() == 0) {
			fCodeWriter.tag(element.getName());
		} else {
			// Names and values alternate: two attributes give [name0, value0, name1, value1].
			final String[] attrsAndValues = new String[element.attributeCount() * 2];
			
			for (int i = 0; i < element.attributeCount(); i++) {
				final Attribute attribute = element.attribute(i);
				attrsAndValues[i * 2] = attribute.getName();
				attrsAndValues[i * 2 + 1] = attribute.getStringValue();
			}
			fCodeWriter.tag(element.getName(), attrsAndValues);
		}
	}
}
