/*
 * Resolves "@userHome:/a/b" to a/b under the directory returned by PlatformUtil.getUserHome,
 * registered under the key "userHome".
 */
package ch.peldenia.util.io.path.resolver;

import ch.peldenia.util.PlatformUtil;
import ch.peldenia.util.io.path.IPathResolverStrategy;
import ch.peldenia.util.io.path.IPathResolverStrategyRegistry;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.io.path.PathKind;

import java.io.File;
import java.net.URL;

/**
 * "@userHome:/a/b" is a/b in the user's home directory.
 */
public class UserHomeStrategy implements IPathResolverStrategy {

	public static void register(IPathResolverStrategyRegistry registry) {
		registry.register("userHome", new UserHomeStrategy());
	}

	public URL resolve(String path) {
		// The File constructor joins home and rest, and createFromFile makes the result absolute,
		// so spaces in the rest are encoded in the URL.
		return PathFactory.createFromFile(new File(PlatformUtil.getUserHome(), path), PathKind.file).getURL();
	}
}
