// Stand-in for the host editor ch.peldenia.core (not in this repository): undoes the nested handle, then restores
// the entity's state and returns the entity.
package ch.peldenia.core.repository;

import ch.peldenia.core.model.IEntity;
import ch.peldenia.core.services.data.IUndoHandle;
import ch.peldenia.core.services.data.IUpdateTransaction;

public abstract class UndoHandle<T extends IEntity> implements IUndoHandle {
	private final int fId;
	private final IUndoHandle fNested;

	public UndoHandle(int id, IUndoHandle nested) {
		fId = id;
		fNested = nested;
	}

	@Override
	public Object undo(IUpdateTransaction trx) {
		if (fNested != null) {
			fNested.undo(trx);
		}
		T result = get(fId);
		result.changeState(trx, 0);
		return result;
	}

	protected abstract T get(int id);
}
