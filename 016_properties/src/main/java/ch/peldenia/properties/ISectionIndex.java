package ch.peldenia.properties;

/**
 * Index of property sections
 */
public interface ISectionIndex {

    /**
     * {@code true}, if provided section is unique part of index
     */
    boolean containsSections(String sectionId);

    /**
     * throws IllegalArgumentException if not found
     */
    IPropertySection getSection(String sectionId);

    /**
     * Returns the sections
     */
    Iterable<IPropertySection> getSections();

}
