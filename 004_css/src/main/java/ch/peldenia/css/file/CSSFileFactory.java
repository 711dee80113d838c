/*
 * Builds a CSSFile by opening the path as a buffered UTF-8 reader and running the CSS parser over
 * the whole stylesheet. A listener collects what the parser reports, and the file it built is
 * returned.
 */
package ch.peldenia.css.file;

import ch.peldenia.css.parser.CSSParser;
import ch.peldenia.css.parser.ParserListener;
import ch.peldenia.util.assertion.PeldeniaIOException;
import ch.peldenia.util.io.FileIO;
import ch.peldenia.util.io.path.IPath;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.Reader;

public final class CSSFileFactory {

	/**
	 * An IOException from parsing is rethrown as PeldeniaIOException.
	 */
	public static CSSFile loadFromFile(IPath path) {
		// Try-with-resources closes the reader even when parsing throws. An IOException from
		// closing is also wrapped.
		try (Reader reader = createReader(path)) {
			return load(reader);
		} catch (IOException e) {
			throw new PeldeniaIOException(e);
		}
	}

	private static Reader createReader(IPath path) {
		return FileIO.getUTF8Reader(new BufferedInputStream(path.openSaveInputStream(), 16392));
	}

	private static CSSFile load(Reader reader) {
		try {
			ParserListener parserListener = new ParserListener();
			CSSParser parser = new CSSParser(reader, parserListener);
			parser.styleSheet();
			return parserListener.getCSSFile();
		} catch (IOException e) {
			throw new PeldeniaIOException(e);
		}
	}

	private CSSFileFactory() {
		// util
	}
}
