/*
 * Resolves "@config:/a/b" to a/b inside the configuration location of the running Eclipse
 * platform, registered under the key "config".
 */
package ch.peldenia.util.io.path.resolver;

import ch.peldenia.util.io.path.IPathResolverStrategy;
import ch.peldenia.util.io.path.IPathResolverStrategyRegistry;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.io.path.PathKind;

import java.net.URL;

import org.eclipse.core.runtime.Platform;

/**
 * "@config:/a/b" is a/b in the configuration area of the running platform.
 */
public class ConfigStrategy implements IPathResolverStrategy {

	public static void register(IPathResolverStrategyRegistry registry) {
		registry.register("config", new ConfigStrategy());
	}

	public URL resolve(String path) {
		URL area = Platform.getConfigurationLocation().getURL();
		// The area is forced into directory form so the rest resolves inside it, and createSubPath
		// percent-encodes that rest.
		return PathFactory.createFromURL(area, PathKind.directory).createSubPath(path, PathKind.file).getURL();
	}
}
