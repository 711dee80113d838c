// Stand-in for the host editor ch.peldenia.core (not in this repository): the host's service lookup, a plain map
// here; reset() binds fresh default services (the host does that when it starts).
package ch.peldenia.core.services.data;

import ch.peldenia.core.services.notification.INotificationService;
import ch.peldenia.core.services.notification.NotificationService;
import ch.peldenia.core.services.paragraphs.IParagraphExtensionService;
import ch.peldenia.core.services.reporegistry.IRepoRegistry;
import ch.peldenia.core.services.reporegistry.RepoRegistry;
import ch.peldenia.core.services.undo.IUndoService;

import java.util.HashMap;
import java.util.Map;

public class InjectorProvider {
	private static final Map<Class<?>, Object> sInstances = new HashMap<>();

	static {
		reset();
	}

	public static <T> T getInstance(Class<T> type) {
		return type.cast(sInstances.get(type));
	}

	public static <T> void bind(Class<T> type, T instance) {
		sInstances.put(type, instance);
	}

	public static void reset() {
		NotificationService notificationService = new NotificationService();
		DataService dataService = new DataService(notificationService);
		bind(INotificationService.class, notificationService);
		bind(IDataService.class, dataService);
		bind(IRepoRegistry.class, new RepoRegistry(dataService));
		bind(IUndoService.class, new IUndoService.Default());
		bind(IParagraphExtensionService.class, new IParagraphExtensionService.Default());
	}

	private InjectorProvider() {
	}
}
