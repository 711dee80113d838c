package ch.peldenia.util.io.path;

public interface IPathResolverStrategyRegistry {

	/** The strategy for paths "@key:/...". */
	void register(String key, IPathResolverStrategy strategy);

	/** The strategy for paths without "@key:/" prefix. */
	void registerDefault(IPathResolverStrategy strategy);
}
