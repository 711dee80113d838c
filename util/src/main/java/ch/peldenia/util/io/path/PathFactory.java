package ch.peldenia.util.io.path;

import ch.peldenia.util.EclipseUtil;
import ch.peldenia.util.ReflectionUtil;
import ch.peldenia.util.assertion.PeldeniaException;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class PathFactory {

	/**
	 * The kind follows the file: an existing directory gives a directory path.
	 */
	public static IPath createFromFile(File file) {
		return createFromFile(file, file.isDirectory() ? PathKind.directory : PathKind.file);
	}

	public static IPath createFromFile(File file, PathKind kind) {
		try {
			return new URLPath(file.getAbsoluteFile().toURI().toURL(), kind);
		} catch (MalformedURLException e) {
			throw new PeldeniaException(e);
		}
	}

	public static IPath createFromURL(URL url, PathKind kind) {
		return new URLPath(url, kind);
	}

	public static IPath createFromClassResource(Class<?> clazz, String name) {
		return createFromClassResource(clazz, name, PathKind.file);
	}

	/**
	 * A class resource of clazz. The name is rooted if it starts with "/" or with the package path
	 * of clazz (as ReflectionUtil.getPackageNameAsJavaPath gives it), otherwise relative to that
	 * package. Inside an OSGi bundle the resource is resolved to a file.
	 */
	public static IPath createFromClassResource(Class<?> clazz, String name, PathKind kind) {
		String resource = name.startsWith(ReflectionUtil.getPackageNameAsJavaPath(clazz)) ? "/" + name : name;
		if (kind == PathKind.directory && !resource.endsWith("/")) {
			resource += "/";
		}
		URL url = clazz.getResource(resource);
		if (url == null) {
			throw new IllegalArgumentException("class resource not found: " + resource + " of " + clazz.getName());
		}
		return new URLPath(EclipseUtil.resolveEclipseURL(url), kind);
	}

	private PathFactory() {
	}
}
