// Stand-in for the host editor ch.peldenia.core (not in this repository): a stored object with an id.
package ch.peldenia.core.model;

import ch.peldenia.core.services.data.IUpdateTransaction;

public interface IEntity {

	int getId();

	String getTypeId();

	IEntity copy(IUpdateTransaction trx, IEntity parent);

	void changeState(IUpdateTransaction trx, int state);
}
