package ch.peldenia.properties.dsl;

/**
 * Extends IPropertySetup, so the multi-line choice is optional and label can follow directly.
 */
public interface IStringPropertyMultiLineSetup extends IPropertySetup {

    /**
     * The String is shown with a standard height
     * 
     * @return The next API-entrypoint
     */
    public IPropertySetup isMultiLine();

    /**
     * The String is shown with a specified number of hints
     * 
     * @param hint
     *            The number of the lines if lines is only a hint
     * @return The next API-entrypoint
     */
    public IPropertySetup isMultiLineWith(int hint);

}
