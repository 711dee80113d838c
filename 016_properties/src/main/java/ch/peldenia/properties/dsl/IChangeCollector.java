package ch.peldenia.properties.dsl;

/**
 * Interface to describe a Changecollection.
 */
public interface IChangeCollector {
    /**
     * Adds a {@link IChangeable} to this collection.
     * 
     * @param changeable
     *            The IChangeable which must be applied
     */
    public void add(IChangeable changeable);

}
