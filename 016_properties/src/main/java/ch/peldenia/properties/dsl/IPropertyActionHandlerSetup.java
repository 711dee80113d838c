package ch.peldenia.properties.dsl;

import ch.peldenia.properties.def.handler.IPropertyActionHandler;

/**
 * Step after a property's label. The action handler is optional, because the inherited methods let
 * the chain go on without it.
 */
public interface IPropertyActionHandlerSetup extends IPropertyAddableSetup, ISectionAddableSetup {

    /**
     * Sets the ActionHandler for this Property.
     * 
     * @param propertyActionHandler
     *            The {@link IPropertyActionHandler}
     * @return The next API-entrypoiny
     */
    public ISectionAddableSetup actionHandler(IPropertyActionHandler propertyActionHandler);

}
