/*
 * Saves, deletes and queries handed to update code; in DataService each call goes straight to the
 * underlying object store.
 */
package ch.peldenia.memoria;

import java.util.List;

import org.memoriadb.IFilter;

public interface ITransaction {

	void delete(Object object);

	void deleteAll(Object object);

	<F, T extends F> List<T> query(Class<T> clazz, final IFilter<F> filter);

	void save(Object object);

	void saveAll(Object object);

}
