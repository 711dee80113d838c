// Stand-in for memoriadb's Memoria facade (the real library is served by no registry).
package org.memoriadb;

import java.io.File;
import java.io.IOException;

public final class Memoria {

	/** Opens the store in file, creating the file if missing; an empty file is an empty store. */
	public static IObjectStore open(final CreateConfig config, final File file) throws IOException {
		return new ObjectStore(config, file);
	}

	public static IDataStore openInDataMode(final CreateConfig config, final File file) throws IOException {
		return new ObjectStore(config, file);
	}

	private Memoria() {
	}
}
