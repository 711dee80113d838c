package ch.peldenia.util;

import ch.peldenia.util.assertion.PeldeniaIOException;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;

public final class EclipseUtil {

	/**
	 * The file URL of an entry of the given bundle (extracted if the bundle is a jar).
	 */
	public static URL getResource(String bundleId, String path) {
		return resolveEclipseURL(Platform.getBundle(bundleId).getEntry(path));
	}

	/**
	 * Converts a bundle URL (bundleentry:, bundleresource:) into a file URL.
	 */
	public static URL resolveEclipseURL(URL url) {
		try {
			return FileLocator.toFileURL(url);
		} catch (IOException e) {
			throw new PeldeniaIOException(e);
		}
	}

	private EclipseUtil() {
	}
}
