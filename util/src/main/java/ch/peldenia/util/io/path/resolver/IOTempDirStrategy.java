/*
 * Resolves "@temp:/a/b" to a/b under the directory named by the java.io.tmpdir system property,
 * registered under the key "temp".
 */
package ch.peldenia.util.io.path.resolver;

import ch.peldenia.util.io.path.IPathResolverStrategy;
import ch.peldenia.util.io.path.IPathResolverStrategyRegistry;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.io.path.PathKind;

import java.io.File;
import java.net.URL;

/**
 * "@temp:/a/b" is a/b in the directory for temporary files (java.io.tmpdir).
 */
public class IOTempDirStrategy implements IPathResolverStrategy {

	public static void register(IPathResolverStrategyRegistry registry) {
		registry.register("temp", new IOTempDirStrategy());
	}

	public URL resolve(String path) {
		// The File constructor joins the directory and the rest, and createFromFile makes the
		// result absolute before converting it to a file URL.
		return PathFactory.createFromFile(new File(System.getProperty("java.io.tmpdir"), path), PathKind.file).getURL();
	}
}
