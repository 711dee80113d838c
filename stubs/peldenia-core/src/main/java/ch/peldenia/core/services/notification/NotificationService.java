// Stand-in for the host editor ch.peldenia.core (not in this repository): after each transaction every listener gets
// the events of its entity in one IEventMap.
package ch.peldenia.core.services.notification;

import ch.peldenia.core.model.Entity;
import ch.peldenia.core.model.IEntity;
import ch.peldenia.util.model.dispose.IDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotificationService implements INotificationService {
	private final List<Object[]> fListeners = new CopyOnWriteArrayList<>();

	@Override
	public IDisposable add(String typeId, int id, boolean withChildren, IChangeListener listener) {
		Object[] entry = { typeId, id, withChildren, listener };
		fListeners.add(entry);
		return () -> fListeners.remove(entry);
	}

	public void fire(List<ChangeEvent> events) {
		for (Object[] each : fListeners) {
			List<ChangeEvent> relevant = new ArrayList<>();
			for (ChangeEvent event : events) {
				if (matches(event.getSource(), (String) each[0], (Integer) each[1], (Boolean) each[2])) {
					relevant.add(event);
				}
			}
			if (!relevant.isEmpty()) {
				((IChangeListener) each[3]).changed((IEventMap) relevant::iterator);
			}
		}
	}

	private boolean matches(Object source, String typeId, int id, boolean withChildren) {
		while (source instanceof IEntity) {
			IEntity entity = (IEntity) source;
			if (entity.getId() == id && typeId.equals(entity.getTypeId())) {
				return true;
			}
			source = withChildren && entity instanceof Entity ? ((Entity) entity).getParent() : null;
		}
		return false;
	}
}
