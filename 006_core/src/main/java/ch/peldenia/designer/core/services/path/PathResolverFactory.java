package ch.peldenia.designer.core.services.path;

import ch.peldenia.util.io.path.IPathResolverService;
import ch.peldenia.util.io.path.PathResolverService;
import ch.peldenia.util.io.path.resolver.ConfigStrategy;
import ch.peldenia.util.io.path.resolver.EclipseBundleStrategy;
import ch.peldenia.util.io.path.resolver.IOTempDirStrategy;
import ch.peldenia.util.io.path.resolver.UserHomeStrategy;

/**
 * 
 * Creates a concrete instance of the path-resolver service
 * <p>
 * You must not access this class outside core.services
 * 
 */
public final class PathResolverFactory {

	/**
	 * Creates and set-ups the path registry
	 * 
	 * @return the path service
	 */
	public static IPathResolverService create() {
		final PathResolverService service = new PathResolverService();
		// The bundle strategy is the default; the others are registered under their own keys.
		// ProjectStrategy reads the Registry only inside resolve, so registering it works before
		// the registry is started.
		EclipseBundleStrategy.registerAsDefault(service);
		ConfigStrategy.register(service);
		IOTempDirStrategy.register(service);
		UserHomeStrategy.register(service);
		ProjectStrategy.register(service);
		return service;
	}

	/**
	 * Must be a utility class
	 */
	private PathResolverFactory() {
		// Nothing
	}
}
