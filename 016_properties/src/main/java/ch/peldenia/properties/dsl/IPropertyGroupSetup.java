package ch.peldenia.properties.dsl;

/**
 * Ways to fill a group: new sections, base sections, or extending an existing section.
 */
public interface IPropertyGroupSetup {

    /**
     * Adds a base section to this propertydescription (factory method).
     * 
     * @param sectionId
     *            the id of the new secondary section.
     * @return the next setup for the entered base section.
     */
    public IBaseSectionSetup addBaseSection(String sectionId);

    /**
     * Very usefull method to get the most important base-sections fastly On the
     * System are all sections added, (maybe independent of the accessmode)
     * 
     * @return The next API-entrypoint
     */
    public IBaseSectionSetup addBaseSections();

    /**
     * Starts a new section. The chain then requires label, then description, before properties can
     * be added. Expandability is optional.
     */
    public ISectionLabelSetup addSection(String sectionId);

    /**
     * gets the section to extend. It is looked up in the group first, then in
     * the base sections; if the section is in neither, this fails.
     * 
     * @param sectionId
     *            the section for wich the next properties must be added.
     * @return the next setup for the entered base section.
     */
    public IPropertyAddableSetup extendSection(String sectionId);

}
