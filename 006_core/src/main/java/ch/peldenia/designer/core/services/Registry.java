package ch.peldenia.designer.core.services;

import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.guice.GUICEFactory;
import ch.peldenia.util.model.dispose.IDisposable;

import com.google.inject.Binding;
import com.google.inject.Injector;
import com.google.inject.Key;

import java.util.Map;

/**
 * 
 * Basic registry for using a singleton injection service or GUICE injection
 * service
 * 
 */
public final class Registry implements IDisposable {

	/**
	 * The single registry instance
	 */
	private static final Registry sInstance = new Registry();

	/**
	 * 
	 * Creates an object by passing every constructur argument with GUICE
	 * 
	 * @param clazz the class of the object to create
	 * @return the created object
	 */
	public static <T> T createObjectByGuice(final Class<T> clazz) {
		return getInstance().internalCreateObjectByGuice(clazz);
	}

	/**
	 * 
	 * Gets the current instance
	 * 
	 * @return the current instance
	 */
	public static Registry getInstance() {
		// All static accessors go through here, so any use before start() fails with
		// IllegalStateException.
		if (!isReady()) {
			throw new IllegalStateException("Registry must be started first");
		}
		return sInstance;
	}

	/**
	 * 
	 * Gets a singleton model from the model registry
	 * 
	 * @param type the type of the singleton
	 * @return the singleton
	 */
	public static <T> T getSingleton(final Class<T> type) {
		return Registry.getInstance().getInternalSingleton(type);
	}

	/**
	 * 
	 * Checks if the registry is ready for use
	 * 
	 * @return true if ready
	 */
	public static boolean isReady() {
		return sInstance.isInitialized();
	}

	/**
	 * 
	 * Start up the registry.
	 * 
	 */
	public static void start() {
		// Calling start again returns early and keeps the existing injector.
		if (sInstance.isInitialized()) {
			return;
		}
		sInstance.startUp();
	}

	/**
	 * 
	 * The Guice injector
	 * 
	 */
	private Injector fInjector;

	/**
	 * 
	 * Ensures a correct clean shutdown. It means that it kills everything
	 * inside. (call only once!!!)
	 * 
	 * The current project is closed first, then all disposable bound objects
	 * are disposed.
	 * 
	 */
	public void dispose() {
		// The project is closed while the services are still alive, so close listeners can still
		// use them. This throws if the registry was never started.
		getSingleton(IProjectService.class).closeProject();
		final Map<Key<?>, Binding<?>> bindingMap = fInjector.getBindings();
		for (final Binding<?> b : bindingMap.values()) {
			// For instance bindings such as those in CoreModule, the provider returns the bound
			// object itself.
			final Object instance = b.getProvider().get();
			if (instance instanceof IDisposable) {
				((IDisposable) instance).dispose();
			}
		}
	}

	/**
	 * 
	 * Gets a singleton model from the model registry
	 * 
	 * @param type the type of the singleton
	 * @return the singleton
	 */
	private <T> T getInternalSingleton(final Class<T> type) {
		return fInjector.getInstance(type);
	}

	/**
	 * 
	 * Internal implemented
	 * 
	 * @param clazz the class of the object to create
	 * @return the created object
	 */
	private <T> T internalCreateObjectByGuice(final Class<T> clazz) {
		return fInjector.getInstance(clazz);
	}

	/**
	 * 
	 * Only in the singleton
	 * 
	 */
	private boolean isInitialized() {
		// Readiness depends only on whether the injector has been created.
		return (fInjector != null);
	}

	/**
	 * 
	 * do not call directly
	 * 
	 */
	private void startUp() {
		fInjector = GUICEFactory.createByExtensionPoint();
	}

}
