// Stand-in for the host editor ch.peldenia.core (not in this repository): keeps the id only and looks the entity up in the data service.
package ch.peldenia.core.services.data.collection;

import ch.peldenia.core.model.IEntity;
import ch.peldenia.core.services.data.IDataService;
import ch.peldenia.core.services.data.InjectorProvider;

public class PersistentRef<T> implements IPersistentRef<T> {
	private int fObjectId;

	/**
	 * The type id names what the reference points to; ids are unique here, so it is not needed.
	 */
	public PersistentRef(String typeId) {
	}

	@SuppressWarnings("unchecked")
	@Override
	public T get() {
		return fObjectId == 0 ? null : (T) InjectorProvider.getInstance(IDataService.class).get(Object.class, fObjectId);
	}

	@Override
	public int getObjectId() {
		return fObjectId;
	}

	@Override
	public void set(T value) {
		fObjectId = value == null ? 0 : ((IEntity) value).getId();
	}

	@Override
	public void setObjectId(int id) {
		fObjectId = id;
	}
}
