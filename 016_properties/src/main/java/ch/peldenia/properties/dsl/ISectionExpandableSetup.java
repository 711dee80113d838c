package ch.peldenia.properties.dsl;

/**
 * Expandability is optional, because this step already allows adding properties.
 */
public interface ISectionExpandableSetup extends IPropertyAddableSetup {

    /**
     * Applies the exandable status to the section
     * 
     * @param expandable
     *            Defines if the Section is expandable
     * @return The next API-entrypoint
     */
    public IPropertyAddableSetup isExpandable(boolean expandable);

}
