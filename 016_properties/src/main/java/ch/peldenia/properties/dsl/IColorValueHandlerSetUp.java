package ch.peldenia.properties.dsl;

import ch.peldenia.properties.def.handler.IColorValueHandler;

/**
 * Step after colorProperty. Setting the value handler leads on to the label step.
 */
public interface IColorValueHandlerSetUp {

    /**
     * Sets the ValueHandler for this Property.
     * 
     * @param propertyValueHandler
     *            The {@link IColorValueHandler}
     * @return The next API-entrypoint
     */
    public IPropertySetup
            valueHandler(IColorValueHandler propertyValueHandler);

}
