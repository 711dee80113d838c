/*
 * Contract for filling a variable store builder from the contents of a model root.
 */
package ch.peldenia.designer.core.export.variable;

import ch.peldenia.designer.core.model.design.family.IModelRoot;

public interface IExportVariableStoreFactory {
    public void build(IModelRoot context, IVariableStoreBuilder builder);
}
