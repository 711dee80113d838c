package ch.peldenia.util.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the content of a file that FileIO opened (and closes afterwards).
 */
public interface IFileOutputContext {

	void write(OutputStream out) throws IOException;
}
