package ch.peldenia.properties.dsl;

import ch.peldenia.properties.def.handler.IListValueHandler;

/**
 * Step after listProperty. The display methods return this same step type, so they can be chained
 * before valueHandler. valueHandler leads on to the label step.
 */
public interface IListPropertyValueHandlerSetup {

    /**
     * Defines that the property is shown as vertical checkbox-list
     * 
     * @return The next API-entrypoint
     */
    public IListPropertyValueHandlerSetup asCheckbox();

    /**
     * Defines that the property is shown as a modifiable Combobox
     * 
     * @return The next API-entrypoint
     */
    public IListPropertyValueHandlerSetup asCombo();

    /**
     * Definees that the property is shown as a strict Combobox
     * 
     * @return The next API-entrypoint
     */
    public IListPropertyValueHandlerSetup asStrictCombo();

    /**
     * Sets the ValueHandler for this Property.
     * 
     * @param propertyValueHandler
     *            The {@link IListValueHandler}
     * @return The next API-entrypoint
     */
    public IPropertySetup valueHandler(IListValueHandler propertyValueHandler);

}
