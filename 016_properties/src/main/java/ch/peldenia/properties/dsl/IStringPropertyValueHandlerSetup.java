package ch.peldenia.properties.dsl;

import ch.peldenia.properties.def.handler.IStringValueHandler;

/**
 * Step after stringProperty. horizontal can be chained before valueHandler. The multi-line choice
 * is only offered after the handler is set.
 */
public interface IStringPropertyValueHandlerSetup {

    /**
     * String is shown with a horizontal strech
     * 
     * @return The next API-entrypoint
     */
    public IStringPropertyValueHandlerSetup horizontal();

    /**
     * String-Property is not set to be multiline, the default API-entry (lives
     * optional)
     * 
     * @param propertyValueProvider
     *            The valueHandler for this property
     * @return THe next API-Entrypoint
     */
    public IStringPropertyMultiLineSetup
            valueHandler(
                    IStringValueHandler propertyValueProvider);

}
