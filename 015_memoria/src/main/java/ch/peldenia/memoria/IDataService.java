/*
 * Describes the data service: queries by class with an optional filter, single updates run as one
 * unit, and paired begin and end calls that bracket several changes.
 */
package ch.peldenia.memoria;

import ch.peldenia.util.model.dispose.IDisposable;

import java.util.List;

import org.memoriadb.IFilter;

public interface IDataService extends IDisposable {

	public void beginMultiUpdate();

	public void close();

	public void endMultiUpdate();

	public <T> List<T> query(Class<T> clazz);

	public <F, T extends F> List<T> query(final Class<T> clazz, final IFilter<F> filter);

	public void update(final IUpdate update);

}
