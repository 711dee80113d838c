package ch.peldenia.properties.dsl;

import ch.peldenia.properties.IPropertyDescription;

/**
 * Last step of the setup chain. Both methods return the built description; the second also stores
 * an operation on it that is meant to run before changes are committed.
 */
public interface IAsPropertyDescription {

    /**
     * API: build the property-description, use this variant if you don't use
     * precommitOperation.
     * 
     * @return the built property-description
     */
    public IPropertyDescription asPropertyDescription();

    /**
     * API: build the propertydescription, use this variant if you need a
     * precommitOperation. Important: only use this variant if you really need to
     * process data before you commit the datachanges.
     * 
     * @param preCommitOperation
     *            The Operation which is executed (precommit) before the datachanges are commited
     * @return the built property-description
     */
    public IPropertyDescription asPropertyDescriptionWithPreCommitOperation(IChangeable preCommitOperation);

}
