// Stand-in for the host editor ch.peldenia.core (not in this repository): a paragraph of a page.
package ch.peldenia.core.model.paragraph;

import ch.peldenia.core.model.IEntity;
import ch.peldenia.core.services.data.IUpdateTransaction;

public interface IParagraphImpl extends IEntity {

	Object getParagraphProxy();

	boolean acceptDrop(Object source);

	@Override
	IParagraphImpl copy(IUpdateTransaction trx, IEntity parent);
}
