package ch.peldenia.util.io.path;

public interface IPathResolverService {

	/**
	 * Resolves "@key:/rest" through the strategy registered for key (which gets "rest"), any other
	 * path through the default strategy.
	 */
	IPath resolve(String path);
}
