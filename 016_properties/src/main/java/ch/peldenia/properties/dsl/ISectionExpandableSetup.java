package ch.peldenia.properties.dsl;

/**
 * Expandability is optional, because this step already allows adding properties.
 */
public interface ISectionExpandableSetup extends IPropertyAddableSetup {

    /**
     * Makes the section expandable (always, whatever the flag) and sets its
     * initial expanded state
     * 
     * @param expanded
     *            The section's initial expanded state
     * @return The next API-entrypoint
     */
    public IPropertyAddableSetup isExpandable(boolean expanded);

}
