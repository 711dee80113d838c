/*
 * Opens a data service on a database file by building the concrete store-backed implementation
 * with the given configuration.
 */
package ch.peldenia.memoria;

import ch.peldenia.memoria.impl.DataService;
import ch.peldenia.util.io.path.IPath;

import org.memoriadb.CreateConfig;

public final class DataServiceFactory {

	public static IDataService open(final IPath path, final CreateConfig config) {
		return new DataService(path, config);
	}

	private DataServiceFactory() {
	}
}
