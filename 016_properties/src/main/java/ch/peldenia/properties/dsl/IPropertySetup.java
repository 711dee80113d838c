package ch.peldenia.properties.dsl;

/**
 * Label step shared by all typed properties after their value handler.
 */
public interface IPropertySetup {

    /**
     * Defines an label for this Property.
     * 
     * @param propertyLabel
     *            A short description of this property
     * @return The next API-entrypoint
     */
    public IPropertyActionHandlerSetup label(String propertyLabel);

}
