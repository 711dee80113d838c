package ch.peldenia.util.io.path;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * A file or directory given by a URL (a file, or a class resource). IOExceptions are thrown as
 * PeldeniaIOException.
 */
public interface IPath {

	URL getURL();

	/** The path part of the URL, e.g. "/home/a/b.svg". */
	String getURLPath();

	String toURLString();

	/** The file of a file: URL. */
	File getFile();

	String getAbsoluteFilePath();

	/** "b" for ".../b.svg". */
	String getFileNameWithoutExtension();

	boolean isFile();

	boolean isDirectory();

	void mkDirs();

	/** The directory that holds this path. */
	IPath getParent();

	/** The path relative to this directory, e.g. "x/y.png" or "../img/a.png". */
	IPath createSubPath(String relativePath, PathKind kind);

	/** How other is reached from this directory, with "/" separators (may start with "../"). */
	String getRelativePathPart(IPath other);

	InputStream openInputStream();

	InputStream openBufferedInputStream();

	InputStream openSaveInputStream();
}
