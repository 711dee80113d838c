/*
 * Turns path strings into IPath values by dispatching on an optional "@key:/" prefix. Keyed paths
 * go to the strategy registered under that key and all others to the default strategy. The
 * resulting URL becomes a directory path if it ends in "/". Strategies must be registered before
 * resolve needs them.
 */
package ch.peldenia.util.io.path;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PathResolverService implements IPathResolverService, IPathResolverStrategyRegistry {

	private static final Pattern KEYED = Pattern.compile("@([^:/]+):/(.*)", Pattern.DOTALL);

	private final Map<String, IPathResolverStrategy> fStrategies = new HashMap<String, IPathResolverStrategy>();
	private IPathResolverStrategy fDefault;

	public void register(String key, IPathResolverStrategy strategy) {
		// A second registration under the same key replaces the first.
		fStrategies.put(key, strategy);
	}

	public void registerDefault(IPathResolverStrategy strategy) {
		fDefault = strategy;
	}

	public IPath resolve(String path) {
		Matcher matcher = KEYED.matcher(path);
		URL url;
		if (matcher.matches()) {
			IPathResolverStrategy strategy = fStrategies.get(matcher.group(1));
			// An unregistered key, such as "config" on a fresh service, throws instead of falling
			// back to the default.
			if (strategy == null) {
				throw new IllegalArgumentException("no path strategy for " + path);
			}
			url = strategy.resolve(matcher.group(2));
		} else {
			url = fDefault.resolve(path);
		}
		// "/home/a/" gives a directory path and "/home/a/b.svg" a file path.
		return PathFactory.createFromURL(url, url.getPath().endsWith("/") ? PathKind.directory : PathKind.file);
	}
}
