package ch.peldenia.properties.dsl;

import ch.peldenia.ui.util.ILabelEnum;

import java.util.List;

/**
 * Step after selectionProperty. Values, automatic or explicit, must be declared before a
 * comparator or value handler.
 */
public interface ISelectionPropertyValuesSetup {

    /**
     * Defines the the values are calculated from the set, the property is set to
     * 
     * @return The next API-entrypoint
     */
    public ISelectionPropertyValueHandlerSetup autoValues();

    /**
     * Defines the allowed values for this property
     * 
     * @return The next API-entrypoint
     */
    public ISelectionPropertyValueHandlerSetup values(List<? extends ILabelEnum> propertyValues);

}
