// Stand-in for the host editor ch.peldenia.core (not in this repository).
package ch.peldenia.core.services.notification;

import ch.peldenia.util.model.dispose.IDisposable;

public interface INotificationService {

	/**
	 * Listens to changes of the entity with the given type and id (and, if withChildren, of the
	 * entities below it).
	 */
	IDisposable add(String typeId, int id, boolean withChildren, IChangeListener listener);
}
