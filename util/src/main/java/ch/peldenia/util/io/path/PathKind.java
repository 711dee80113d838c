package ch.peldenia.util.io.path;

/**
 * Whether a path names a file or a directory.
 */
public enum PathKind {
	file, directory
}
