/*
 * Implements IPath over one URL, fixed at construction, with directories normalized so their URL
 * ends in "/". getParent and createSubPath build new URLPath objects by resolving relative
 * references against that URL. File queries go through getFile, so they work only for file: URLs.
 * Equality and hashing compare the URL string, so two paths match only if their URLs are spelled
 * identically.
 */
package ch.peldenia.util.io.path;

import ch.peldenia.util.assertion.PeldeniaException;
import ch.peldenia.util.assertion.PeldeniaIOException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * IPath over a URL; a directory's URL ends with "/".
 */
final class URLPath implements IPath {

	private final URL fURL;

	URLPath(URL url, PathKind kind) {
		// The trailing slash matters because URL resolution replaces the last segment of a base
		// without one; "x" against ".../dir" would give ".../x" rather than ".../dir/x".
		fURL = kind == PathKind.directory ? asDirectory(url) : url;
	}

	public URL getURL() {
		return fURL;
	}

	public String getURLPath() {
		return fURL.getPath();
	}

	public String toURLString() {
		return fURL.toString();
	}

	public File getFile() {
		try {
			return new File(fURL.toURI());
		} catch (URISyntaxException e) {
			throw new PeldeniaException(e);
		}
	}

	public String getAbsoluteFilePath() {
		return getFile().getAbsolutePath();
	}

	public String getFileNameWithoutExtension() {
		String path = fURL.getPath();
		// A directory's trailing "/" is dropped so its own name is taken rather than an empty one.
		if (path.endsWith("/")) {
			path = path.substring(0, path.length() - 1);
		}
		// "+" is escaped to "%2B" first because URLDecoder turns a bare "+" into a space;
		// "a+b.svg" therefore stays "a+b".
		String name = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1).replace("+", "%2B"),
				StandardCharsets.UTF_8);
		int dot = name.lastIndexOf('.');
		// Requiring dot > 0 keeps names that start with a dot whole: ".hidden" stays ".hidden",
		// while "b.svg" gives "b".
		return dot > 0 ? name.substring(0, dot) : name;
	}

	public boolean isFile() {
		return getFile().isFile();
	}

	public boolean isDirectory() {
		return getFile().isDirectory();
	}

	public void mkDirs() {
		getFile().mkdirs();
	}

	public IPath getParent() {
		// For a directory ".../a/b/", ".." resolves to ".../a/"; for a file ".../a/b.svg", "."
		// resolves to ".../a/".
		return new URLPath(resolve(fURL, fURL.getPath().endsWith("/") ? ".." : "."), PathKind.directory);
	}

	public IPath createSubPath(String relativePath, PathKind kind) {
		try {
			// The multi-argument URI constructor percent-encodes characters that are illegal in a
			// path, so "a b/c" becomes "a%20b/c" before it is resolved.
			String encoded = new URI(null, null, relativePath, null).getRawPath();
			// Resolving against the directory form makes the subpath land inside this path even if
			// it was built as a file.
			return new URLPath(resolve(asDirectory(fURL), encoded), kind);
		} catch (URISyntaxException e) {
			throw new PeldeniaException(e);
		}
	}

	public String getRelativePathPart(IPath other) {
		// Both paths must be file: URLs; relativize yields "../" steps when other lies outside,
		// and the platform separator is turned into "/".
		return getFile().toPath().relativize(other.getFile().toPath()).toString().replace(File.separatorChar, '/');
	}

	public InputStream openInputStream() {
		try {
			return fURL.openStream();
		} catch (IOException e) {
			throw new PeldeniaIOException(e);
		}
	}

	public InputStream openBufferedInputStream() {
		return new BufferedInputStream(openInputStream());
	}

	public InputStream openSaveInputStream() {
		return openInputStream();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof URLPath && toURLString().equals(((URLPath) obj).toURLString());
	}

	@Override
	public int hashCode() {
		return toURLString().hashCode();
	}

	@Override
	public String toString() {
		return toURLString();
	}

	private static URL asDirectory(URL url) {
		// "/a/b" becomes "/a/b/" by resolving "b/" against it; a URL already ending in "/" is
		// returned as is.
		return url.toString().endsWith("/") ? url : resolve(url, url.getPath().substring(url.getPath().lastIndexOf('/') + 1) + "/");
	}

	private static URL resolve(URL base, String relative) {
		try {
			return new URL(base, relative);
		} catch (MalformedURLException e) {
			throw new PeldeniaException(e);
		}
	}
}
