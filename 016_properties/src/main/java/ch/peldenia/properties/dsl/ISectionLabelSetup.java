package ch.peldenia.properties.dsl;

/**
 * First step after addSection. The label must come before the description.
 */
public interface ISectionLabelSetup {

    /**
     * Applies the Label for the Section to the object
     * 
     * @param sectionLabel
     *            The label of the section
     * @return The next API-entrypoint
     */
    public ISectionDescriptionSetup label(String sectionLabel);

}
