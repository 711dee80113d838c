package ch.peldenia.util.io.path;

import java.net.URL;

/**
 * Resolves the part of a path behind its "@key:/" prefix.
 */
public interface IPathResolverStrategy {

	URL resolve(String path);
}
