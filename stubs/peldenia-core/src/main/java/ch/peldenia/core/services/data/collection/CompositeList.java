// Stand-in for the host editor ch.peldenia.core (not in this repository): an in-memory composite list.
package ch.peldenia.core.services.data.collection;

import ch.peldenia.core.services.data.IUpdateTransaction;

import java.util.ArrayList;

public class CompositeList<T> extends ArrayList<T> implements ICompositeList<T> {

	@Override
	public void add(IUpdateTransaction trx, T element) {
		add(element);
	}

	@Override
	public void add(IUpdateTransaction trx, int index, T element) {
		add(index, element);
	}

	@Override
	public void remove(IUpdateTransaction trx, int index) {
		remove(index);
	}
}
