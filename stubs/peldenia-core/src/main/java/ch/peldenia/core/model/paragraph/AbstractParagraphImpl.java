// Stand-in for the host editor ch.peldenia.core (not in this repository): base of paragraph types; the paragraph is its own aggregate (proxy) here.
package ch.peldenia.core.model.paragraph;

import ch.peldenia.core.model.Entity;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.core.services.data.collection.CompositeList;
import ch.peldenia.core.services.data.collection.ICompositeList;

public abstract class AbstractParagraphImpl extends Entity implements IParagraphImpl {

	/**
	 * The host calls this once, in a transaction, after creating the paragraph.
	 */
	public void completeAggregate(IUpdateTransaction trx) {
	}

	@Override
	public Object getParagraphProxy() {
		return this;
	}

	protected <T> ICompositeList<T> createPersistentList(String name) {
		return new CompositeList<>();
	}
}
