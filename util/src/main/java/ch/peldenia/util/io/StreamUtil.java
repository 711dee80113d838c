package ch.peldenia.util.io;

import ch.peldenia.util.assertion.PeldeniaIOException;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.util.Properties;

/**
 * Stream helpers; IOExceptions are thrown as PeldeniaIOException.
 */
public final class StreamUtil {

	/**
	 * Copies all bytes, then closes both streams.
	 */
	public static void copyStreams(InputStream in, OutputStream out) {
		try (InputStream input = in; OutputStream output = out) {
			input.transferTo(output);
		} catch (IOException e) {
			throw new PeldeniaIOException(e);
		}
	}

	/**
	 * Copies all characters, then flushes and closes the writer and closes the reader.
	 */
	public static void copyCharacter(Reader in, Writer out) {
		try (Reader reader = in; Writer writer = out) {
			reader.transferTo(writer);
			writer.flush();
		} catch (IOException e) {
			throw new PeldeniaIOException(e);
		}
	}

	/**
	 * Closes quietly; null is ignored.
	 */
	public static void close(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException e) {
			// nothing to do
		}
	}

	/**
	 * Reads text in properties format.
	 */
	public static Properties asProperties(String text) {
		Properties properties = new Properties();
		try {
			properties.load(new StringReader(text));
		} catch (IOException e) {
			throw new PeldeniaIOException(e);
		}
		return properties;
	}

	private StreamUtil() {
	}
}
