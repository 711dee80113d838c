/*
 * Wraps an IPropertyGroupAddable and records every group created through addGroup under its name,
 * so callers can later test for it or fetch its setup. It also creates a single default section on
 * first request, placed in a group named "Allgemein" and labelled with the title given to the
 * constructor. defaultGroup is passed straight through and not recorded.
 */
package ch.peldenia.designer.core.model.properties;

import ch.peldenia.properties.dsl.IPropertyAddableSetup;
import ch.peldenia.properties.dsl.IPropertyGroupAddable;
import ch.peldenia.properties.dsl.IPropertyGroupSetup;

import java.util.HashMap;
import java.util.Map;

/**
 * Standard Implementierung für den {@link IPropertyGroupAddableAdapter}
 * 
 */
public class PropertyBuilderAdapter implements IPropertyGroupAddableAdapter {
    
    private static final String DEFAULT_SECTION_ID = "defaultSectionId";
    
    private final IPropertyGroupAddable fAdaptable;
    
    private IPropertyAddableSetup fDefaultSectionBuilder;
    
    /**
     * Filled only by addGroup; adding the same name twice creates a second group in the wrapped
     * builder, and the map then keeps only the later setup.
     */
    private final Map<String, IPropertyGroupSetup> fGroupBuilders = new HashMap<String, IPropertyGroupSetup>();
    
    private final String fDefaultSectionTitle;
    
    public PropertyBuilderAdapter(final IPropertyGroupAddable adaptable, final String defaultSectionTitle) {
        fAdaptable = adaptable;
        fDefaultSectionTitle = defaultSectionTitle;
    }
    
    @Override
    public IPropertyGroupSetup addGroup(final String groupName) {
        IPropertyGroupSetup addGroup = this.fAdaptable.addGroup(groupName);
        this.fGroupBuilders.put(groupName, addGroup);
        return addGroup;
    }
    
    @Override
    public IPropertyAddableSetup addToDefaultSection() {
        // Built on the first call and reused afterwards, so all callers share one non-expandable
        // section.
        if (this.fDefaultSectionBuilder == null) {
            // The "Allgemein" group made here is not put in the map, so existsGroup("Allgemein")
            // is false unless addGroup was also called with that name.
            this.fDefaultSectionBuilder = this.fAdaptable.addGroup("Allgemein").addSection(
                    DEFAULT_SECTION_ID).label(fDefaultSectionTitle).description("")
                    .isExpandable(false);
        }
        return this.fDefaultSectionBuilder;
    }
    
    @Override
    public IPropertyGroupSetup defaultGroup() {
        return this.fAdaptable.defaultGroup();
    }
    
    @Override
    public boolean existsGroup(final String groupName) {
        // Reports only names passed to addGroup on this adapter.
        return this.fGroupBuilders.containsKey(groupName);
    }
    
    @Override
    public IPropertyGroupSetup getGroupSetup(final String groupName) {
        return this.fGroupBuilders.get(groupName);
    }
    
}
