package ch.peldenia.util.collection;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the elements of a source iterator that fulfil a predicate, lazily.
 */
public final class FilteredIterator<T> implements Iterator<T> {

	/**
	 * An Iterable over the matching elements; it can be iterated once, as the source iterator.
	 */
	public static <T> Iterable<T> create(final IPredicate<T> predicate, final Iterator<T> source) {
		return new Iterable<T>() {
			public Iterator<T> iterator() {
				return new FilteredIterator<T>(predicate, source);
			}
		};
	}

	private final IPredicate<T> fPredicate;
	private final Iterator<T> fSource;
	private T fNext;
	private boolean fHasNext;

	public FilteredIterator(IPredicate<T> predicate, Iterator<T> source) {
		fPredicate = predicate;
		fSource = source;
	}

	public boolean hasNext() {
		while (!fHasNext && fSource.hasNext()) {
			T candidate = fSource.next();
			if (fPredicate.evaluate(candidate)) {
				fNext = candidate;
				fHasNext = true;
			}
		}
		return fHasNext;
	}

	public T next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		fHasNext = false;
		return fNext;
	}
}
