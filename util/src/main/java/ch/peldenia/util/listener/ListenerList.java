package ch.peldenia.util.listener;

import ch.peldenia.util.model.dispose.IDisposable;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners in the order added. Iterating works on a snapshot, so listeners may be added or
 * disposed while the list is iterated.
 */
public class ListenerList<T> implements Iterable<T> {

	private final CopyOnWriteArrayList<T> fListeners = new CopyOnWriteArrayList<T>();

	/**
	 * @return disposing it removes the listener again
	 */
	public IDisposable add(final T listener) {
		fListeners.add(listener);
		return new IDisposable() {
			public void dispose() {
				fListeners.remove(listener);
			}
		};
	}

	public void remove(final T listener) {
		fListeners.remove(listener);
	}

	public void clear() {
		fListeners.clear();
	}

	public Iterator<T> iterator() {
		return fListeners.iterator();
	}
}
