/*
 * Wraps a memoria object store opened on an existing database file and forwards queries and
 * bracketed updates to it. A single update runs between beginUpdate and endUpdate on the store,
 * handing the caller's code a transaction whose save, delete and query calls go to the same store.
 * Failures in the caller's code and in the closing write-back are wrapped in distinct exceptions.
 * All methods share the one store field until close.
 */
package ch.peldenia.memoria.impl;

import ch.peldenia.memoria.IDataService;
import ch.peldenia.memoria.ITransaction;
import ch.peldenia.memoria.IUpdate;
import ch.peldenia.memoria.UpdateException;
import ch.peldenia.memoria.UpdateWriteBackException;
import ch.peldenia.util.assertion.PeldeniaIOException;
import ch.peldenia.util.io.path.IPath;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang.NullArgumentException;
import org.memoriadb.CreateConfig;
import org.memoriadb.IFilter;
import org.memoriadb.IObjectStore;
import org.memoriadb.Memoria;

public final class DataService implements IDataService {

	private final IObjectStore fStore;

	/**
	 * The path is checked before opening, so a null or non-file path fails with an argument
	 * exception and no store is opened.
	 */
	public DataService(final IPath pathToDb, final CreateConfig config) {
		checkPath(pathToDb);
		fStore = openMemoria(pathToDb, config);
	}

	@Override
	public void beginMultiUpdate() {
		fStore.beginUpdate();
	}

	@Override
	public void close() {
		fStore.close();
	}

	public void dispose() {
		close();
	}

	@Override
	public void endMultiUpdate() {
		fStore.endUpdate();
	}

	@Override
	public <T> List<T> query(final Class<T> clazz) {
		return fStore.query(clazz);
	}

	@Override
	public <F, T extends F> List<T> query(final Class<T> clazz, final IFilter<F> filter) {
		return fStore.query(clazz, filter);
	}

	@Override
	public void update(final IUpdate update) {
		beginUpdate();
		try {
			executeUpdate(update);
		} finally {
			// Runs even when the update code throws; if endUpdate then also throws, its
			// UpdateWriteBackException replaces the UpdateException.
			endUpdate();
		}
	}

	private void beginUpdate() {
		fStore.beginUpdate();
	}

	private void checkPath(final IPath pathToDb) {
		if (pathToDb == null) {
			throw new NullArgumentException("path");
		}
		if (!pathToDb.isFile()) {
			throw new IllegalArgumentException("path is not a file!" + pathToDb);
		}
	}

	private ITransaction createTransaction() {
		// Each update gets a fresh transaction whose operations all act on the shared store while
		// the update bracket is open.
		return new ITransaction() {

			@Override
			public void delete(final Object object) {
				fStore.delete(object);
			}

			@Override
			public void deleteAll(final Object object) {
				fStore.deleteAll(object);
			}

			@Override
			public <F, T extends F> List<T> query(final Class<T> clazz, final IFilter<F> filter) {
				return fStore.query(clazz, filter);
			}

			@Override
			public void save(final Object object) {
				fStore.save(object);
			}

			@Override
			public void saveAll(final Object object) {
				fStore.saveAll(object);
			}
		};
	}

	private void endUpdate() {
		try {
			fStore.endUpdate();
		} catch (final Exception e) {
			throw new UpdateWriteBackException(e);
		}
	}

	private void executeUpdate(final IUpdate update) {
		try {
			update.execute(createTransaction());
		} catch (final Exception e) {
			throw new UpdateException("error during update code", e);
		}
	}

	private IObjectStore openDataStore(final IPath pathToDb, final CreateConfig config) {
		try {
			return Memoria.open(config, pathToDb.getFile());
		} catch (final IOException e) {
			throw new PeldeniaIOException(e);
		}
	}

	private IObjectStore openMemoria(final IPath pathToDb, final CreateConfig config) {
		return openDataStore(pathToDb, config);
	}
}
