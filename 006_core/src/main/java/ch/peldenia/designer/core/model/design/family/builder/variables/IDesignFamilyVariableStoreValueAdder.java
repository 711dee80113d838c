/*
 * Second half of an add call: gives the named variable its value, then returns the store builder.
 */
package ch.peldenia.designer.core.model.design.family.builder.variables;

public interface IDesignFamilyVariableStoreValueAdder {

    IDesignFamilyVariableStoreBuilder setValue(Object value);

}
