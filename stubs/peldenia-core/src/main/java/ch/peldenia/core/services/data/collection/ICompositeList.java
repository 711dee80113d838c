// Stand-in for the host editor ch.peldenia.core (not in this repository): a stored list changed inside transactions.
package ch.peldenia.core.services.data.collection;

import ch.peldenia.core.services.data.IUpdateTransaction;

import java.util.List;

public interface ICompositeList<T> extends List<T> {

	void add(IUpdateTransaction trx, T element);

	void add(IUpdateTransaction trx, int index, T element);

	void remove(IUpdateTransaction trx, int index);
}
