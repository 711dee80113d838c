package ch.peldenia.properties.dsl;

import ch.peldenia.properties.def.handler.IBooleanValueHandler;

/**
 * Step after booleanProperty. Setting the value handler leads on to the label step.
 */
public interface IBooleanPropertyValueHandlerSetup {

    /**
     * Sets the ValueHandler for this Property.
     * 
     * @param propertyValueHandler
     *            The {@link IBooleanValueHandler}
     * @return The next API-entrypoint
     */
    public IPropertySetup valueHandler(IBooleanValueHandler propertyValueHandler);

}
