/*
 * The test that FilteredIterator applies to each candidate it takes from its source.
 */
package ch.peldenia.util.collection;

public interface IPredicate<T> {

	boolean evaluate(T object);
}
