// Stand-in for the host editor ch.peldenia.core (not in this repository): keeps entities in memory by id; a
// transaction runs an update and afterwards hands its change events to the notification service.
package ch.peldenia.core.services.data;

import ch.peldenia.core.model.Entity;
import ch.peldenia.core.model.IEntity;
import ch.peldenia.core.services.data.collection.CompositeList;
import ch.peldenia.core.services.data.collection.ICompositeList;
import ch.peldenia.core.services.notification.ChangeEvent;
import ch.peldenia.core.services.notification.NotificationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataService implements IDataService {
	private final Map<Integer, IEntity> fEntities = new HashMap<>();
	private final NotificationService fNotificationService;
	private int fNextId = 1;

	public DataService(NotificationService notificationService) {
		fNotificationService = notificationService;
	}

	@Override
	public void execute(IUpdate update) {
		List<ChangeEvent> events = new ArrayList<>();
		update.run(new IUpdateTransaction() {
			@Override
			public void save(IEntity entity) {
				if (entity.getId() == 0) {
					((Entity) entity).setId(fNextId++);
				}
				fEntities.put(entity.getId(), entity);
			}

			@Override
			public void update(IEntity entity) {
			}

			@Override
			public IEntity getEntity(String typeId, int id) {
				return fEntities.get(id);
			}

			@Override
			public <T> ICompositeList<T> createCompositeList(String name, IEntity owner) {
				return new CompositeList<>();
			}

			@Override
			public void notifyChange(Object source, String property, Object info) {
				events.add(new ChangeEvent(source, property, info));
			}
		});
		fNotificationService.fire(events);
	}

	@Override
	public Object get(Class<?> type, int id) {
		Object result = fEntities.get(id);
		return type.isInstance(result) ? result : null;
	}
}
