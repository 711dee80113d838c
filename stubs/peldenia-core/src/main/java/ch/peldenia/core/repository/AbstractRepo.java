// Stand-in for the host editor ch.peldenia.core (not in this repository): a repository removes an entity by marking it
// removed (state 666) and hands back an undo handle that brings it back.
package ch.peldenia.core.repository;

import ch.peldenia.core.model.IEntity;
import ch.peldenia.core.services.data.IUndoHandle;
import ch.peldenia.core.services.data.IUpdateTransaction;

public abstract class AbstractRepo<T extends IEntity> {
	public static final int REMOVED = 666;

	public abstract T get(int id);

	public abstract String getTypeId();

	public IUndoHandle remove(IUpdateTransaction trx, T element) {
		element.changeState(trx, REMOVED);
		return new UndoHandle<T>(element.getId(), null) {
			@Override
			protected T get(int id) {
				return AbstractRepo.this.get(id);
			}
		};
	}
}
