/*
 * Fills a variable store through pairs of add and setValue calls, then on complete hands the store
 * to the model builder that created this object. That model builder is returned, so its own chain
 * can go on.
 */
package ch.peldenia.designer.core.model.design.family.builder.variables;

import ch.peldenia.designer.core.model.design.family.builder.DesignFamilyModelBuilder;
import ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyModelBuilder;
import ch.peldenia.designer.core.model.variable.IVariableName;
import ch.peldenia.designer.core.model.variable.IVariableStore;
import ch.peldenia.designer.core.model.variable.impl.VariableStore;

public class VariableStoreBuilder implements IDesignFamilyVariableStoreBuilder {

    private final DesignFamilyModelBuilder fDesignFamilyModelBuilder;

    private final IVariableStore fStore = new VariableStore();

    public VariableStoreBuilder(final DesignFamilyModelBuilder designFamilyModelBuilder) {
	fDesignFamilyModelBuilder = designFamilyModelBuilder;
    }

    @Override
    public IDesignFamilyVariableStoreValueAdder add(final IVariableName name) {

	// Nothing is stored until setValue runs, so an add without setValue leaves the store
	// unchanged.
	return new IDesignFamilyVariableStoreValueAdder() {

	    @Override
	    public IDesignFamilyVariableStoreBuilder setValue(final Object value) {

		fStore.putOrUpdate(name, value);

		return VariableStoreBuilder.this;

	    }
	};

    }

    @Override
    public IDesignFamilyModelBuilder complete() {

	// The same store object is passed on every call, so a later complete hands over that store
	// with any values added since.
	fDesignFamilyModelBuilder.setVariableStore(fStore);
	return fDesignFamilyModelBuilder;

    }

}
