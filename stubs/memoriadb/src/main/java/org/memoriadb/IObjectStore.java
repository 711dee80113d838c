// Stand-in for memoriadb's IObjectStore (the real library is served by no registry).
package org.memoriadb;

import java.util.List;

public interface IObjectStore {

	/** Update brackets nest; the file is written when the outermost one ends. */
	void beginUpdate();

	void close();

	void delete(Object object);

	/** Deletes the object and every object it reaches. */
	void deleteAll(Object object);

	void endUpdate();

	/** All stored instances of the class and its subclasses, in storing order. */
	<T> List<T> query(Class<T> clazz);

	<F, T extends F> List<T> query(Class<T> clazz, IFilter<F> filter);

	void save(Object object);

	/** Saves the object and every object it reaches. */
	void saveAll(Object object);
}
