package ch.peldenia.properties.dsl;

/**
 * Initial step returned by PropertyDescription.setup. The shown builder rejects a null collector.
 */
public interface IPropertyDescriptionSetup extends IAsPropertyDescription, IPropertyGroupAddable {

    /**
     * Sets the changecollector which is used to collect the changes during the
     * activity of the propertysheet.
     * 
     * @param changeCollector
     *            The changecollector which must be set
     */
    void setCollector(ICommitableChangeCollector changeCollector);
}
