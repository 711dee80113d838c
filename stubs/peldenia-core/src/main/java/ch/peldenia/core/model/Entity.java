// Stand-in for the host editor ch.peldenia.core (not in this repository): base of stored objects; the data service gives the id on save.
package ch.peldenia.core.model;

import ch.peldenia.core.services.data.IUpdateTransaction;

public abstract class Entity implements IEntity {
	private int fId;
	private IEntity fParent;
	private int fState;

	@Override
	public void changeState(IUpdateTransaction trx, int state) {
		fState = state;
		trx.update(this);
	}

	@Override
	public int getId() {
		return fId;
	}

	public IEntity getParent() {
		return fParent;
	}

	public int getState() {
		return fState;
	}

	public void setId(int id) {
		fId = id;
	}

	public void setParent(IEntity parent) {
		fParent = parent;
	}

	protected void init() {
		fState = 0;
	}

	protected void notify(IUpdateTransaction trx, String property) {
		trx.notifyChange(this, property, null);
	}
}
