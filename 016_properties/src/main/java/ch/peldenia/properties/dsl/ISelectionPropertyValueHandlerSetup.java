package ch.peldenia.properties.dsl;

import ch.peldenia.properties.def.handler.ISelectionValueHandler;
import ch.peldenia.ui.util.ILabelEnum;

import java.util.Comparator;

/**
 * Reached through autoValues or values. useComparator returns this same step type, so it can be
 * called before valueHandler. valueHandler leads on to the label step.
 */
public interface ISelectionPropertyValueHandlerSetup {

    /**
     * Defines the Comparator which is used to sort the automatic
     * {@link ILabelEnum}-values (autoValues); values given with the
     * ISelectionPropertyValuesSetup.values method are kept in the order given
     * 
     * @param labelEnumComparator
     *            The comparator for comparing {@link ILabelEnum}
     * @return The next API-entrypoint
     */
    public ISelectionPropertyValueHandlerSetup useComparator(Comparator<ILabelEnum> labelEnumComparator);

    /**
     * Sets the valueHandler for this Selection-Property
     * 
     * @param propertyValueHandler
     *            The propertyValueHandler for this Property
     * @return The next APO-Entrypoint
     */
    public IPropertySetup valueHandler(ISelectionValueHandler propertyValueHandler);
}
