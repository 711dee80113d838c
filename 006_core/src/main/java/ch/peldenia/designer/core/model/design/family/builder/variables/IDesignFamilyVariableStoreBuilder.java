/*
 * Fluent variable builder: add names a variable, the returned adder's setValue supplies its value,
 * and complete returns the model builder.
 */
package ch.peldenia.designer.core.model.design.family.builder.variables;

import ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyModelBuilder;
import ch.peldenia.designer.core.model.variable.IVariableName;

public interface IDesignFamilyVariableStoreBuilder {

    IDesignFamilyVariableStoreValueAdder add(IVariableName name);

    IDesignFamilyModelBuilder complete();
}
