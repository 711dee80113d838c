/*
 * Serves as the default strategy for unkeyed paths, reading "name/rest" as a bundle name and an
 * entry path and leaving the lookup to EclipseUtil.getResource.
 */
package ch.peldenia.util.io.path.resolver;

import ch.peldenia.util.EclipseUtil;
import ch.peldenia.util.io.path.IPathResolverStrategy;
import ch.peldenia.util.io.path.IPathResolverStrategyRegistry;

import java.net.URL;

/**
 * "bundle.symbolic.name/a/b" is the entry a/b of that bundle, as file URL.
 */
public class EclipseBundleStrategy implements IPathResolverStrategy {

	public static void registerAsDefault(IPathResolverStrategyRegistry registry) {
		registry.registerDefault(new EclipseBundleStrategy());
	}

	public URL resolve(String path) {
		// The first "/" splits the two parts, so "x.y/a/b" gives "x.y" and "a/b"; a path with no
		// slash makes substring throw.
		int slash = path.indexOf('/');
		return EclipseUtil.getResource(path.substring(0, slash), path.substring(slash + 1));
	}
}
