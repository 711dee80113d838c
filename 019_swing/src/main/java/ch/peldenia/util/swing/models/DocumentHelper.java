/*
 * Reads or replaces a Swing Document's whole text. The checked BadLocationException is turned into
 * an IllegalStateException, so callers need no try block.
 */
package ch.peldenia.util.swing.models;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public final class DocumentHelper {

	public static String getText(final Document document) {
		try {
			return document.getText(0, document.getLength());
		} catch (final BadLocationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Replaces the whole content; null gives an empty document.
	 */
	public static void setText(final Document document, final String text) {
		try {
			// Clearing from 0 to the current length empties the document before the new text goes
			// in at offset 0.
			document.remove(0, document.getLength());
			document.insertString(0, text, null);
		} catch (final BadLocationException e) {
			throw new IllegalStateException(e);
		}
	}

	private DocumentHelper() {
	}
}
