/*
 * Builder front end for PropertyDescription: it adds groups to the wrapped description and hands
 * each group to a SectionBuilder together with the optional base section index. It rejects mixing
 * a single default group with labelled groups, whichever of the two comes first. Finishing with
 * asPropertyDescription returns the same instance that was being filled, optionally after storing
 * a pre-commit operation on it.
 */
package ch.peldenia.properties.internal;

import ch.peldenia.properties.IPropertyDescription;
import ch.peldenia.properties.ISectionIndex;
import ch.peldenia.properties.dsl.IChangeable;
import ch.peldenia.properties.dsl.ICommitableChangeCollector;
import ch.peldenia.properties.dsl.IPropertyDescriptionSetup;
import ch.peldenia.properties.dsl.IPropertyGroupSetup;

import org.apache.commons.lang.NullArgumentException;

public class PropertyDescriptionBuilder implements IPropertyDescriptionSetup {

    private final PropertyDescription fPropertyDescription;
    private final ISectionIndex fBaseDesc;
    /**
     * Created lazily by the first defaultGroup call and reused by later calls.
     */
    private PropertyGroup fDefaultGroup;

    public PropertyDescriptionBuilder(PropertyDescription propertyDescription) {
        this(propertyDescription, null);
    }

    public PropertyDescriptionBuilder(PropertyDescription propertyDescription, ISectionIndex baseDesc) {
        fPropertyDescription = propertyDescription;
        fBaseDesc = baseDesc;
    }

    /**
     * Adds a new group to this description.
     * 
     * @param label
     * @return the next API method.
     */
    @Override
    public IPropertyGroupSetup addGroup(String label) {
        // Once defaultGroup has been used, any labelled group is rejected.
        if (fDefaultGroup != null) {
            throw new IllegalArgumentException("defaultGroup mxin with other groups is not allowed");
        }
        PropertyGroup group = fPropertyDescription.addGroup(label);
        return new SectionBuilder(this, fBaseDesc, group);
    }

    @Override
    public IPropertyDescription asPropertyDescription() {
        return fPropertyDescription;
    }

    @Override
    public IPropertyDescription asPropertyDescriptionWithPreCommitOperation(IChangeable preCommitOperation) {
        // Stored on the description before returning it; asPropertyDescription leaves any earlier
        // value untouched.
        fPropertyDescription.setPreCommitOperation(preCommitOperation);
        return fPropertyDescription;
    }

    @Override
    public IPropertyGroupSetup defaultGroup() {
        if (fDefaultGroup == null) {

            // For example, addGroup("A") followed by defaultGroup() finds one group and throws.
            if (fPropertyDescription.getGroups().size() >= 1) {
                throw new IllegalStateException("defaultGroup mxin with other groups is not allowed");
            }
            // The default group gets an empty label.
            fDefaultGroup = fPropertyDescription.addGroup("");
        }
        return new SectionBuilder(this, fBaseDesc, fDefaultGroup);
    }

    @Override
    public void setCollector(ICommitableChangeCollector collector) {
        if (collector == null)  {
            throw new NullArgumentException("collector");
        }
        fPropertyDescription.setCollector(collector);
    }

}
