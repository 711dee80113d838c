package ch.peldenia.properties.dsl;

/**
 * Mandatory step between a section's label and its properties.
 */
public interface ISectionDescriptionSetup {

    /**
     * Applies the Description for the Section to the object
     * 
     * @param sectionDescription
     *            The description of the section
     * @return The next API-entrypoint
     */
    public ISectionExpandableSetup description(String sectionDescription);

}
