// Stand-in for the host editor ch.peldenia.core (not in this repository).
package ch.peldenia.core.services.data;

import ch.peldenia.core.model.IEntity;
import ch.peldenia.core.services.data.collection.ICompositeList;

public interface IUpdateTransaction {

	void save(IEntity entity);

	void update(IEntity entity);

	IEntity getEntity(String typeId, int id);

	<T> ICompositeList<T> createCompositeList(String name, IEntity owner);

	void notifyChange(Object source, String property, Object info);
}
