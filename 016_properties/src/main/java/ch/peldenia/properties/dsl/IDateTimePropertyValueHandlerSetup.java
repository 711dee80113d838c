package ch.peldenia.properties.dsl;

import ch.peldenia.properties.def.handler.IDateTimeValueHandler;

/**
 * Step after dateTimeProperty. withTime returns this same step type, so it can be chained before
 * valueHandler.
 */
public interface IDateTimePropertyValueHandlerSetup {

    /**
     * Sets the ValueHandler for this Property.
     * 
     * @param propertyValueHandler
     *            The {@link IDateTimeValueHandler}
     * @return The next API-entrypoint
     */
    public IPropertySetup
            valueHandler(
                    IDateTimeValueHandler propertyValueHandler);

    /**
     * Shows the Time-Tab
     * 
     * @return The next API-Entrypoint
     */
    public IDateTimePropertyValueHandlerSetup withTime();

}
