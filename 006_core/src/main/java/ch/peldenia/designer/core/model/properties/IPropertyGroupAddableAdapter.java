/*
 * Property group builder that also tracks created groups by id and offers a shared default section
 * for properties that belong to no named group.
 */
package ch.peldenia.designer.core.model.properties;

import ch.peldenia.properties.dsl.IPropertyAddableSetup;
import ch.peldenia.properties.dsl.IPropertyGroupAddable;
import ch.peldenia.properties.dsl.IPropertyGroupSetup;

/**
 * Erweitert den {@link IPropertyGroupAddable}
 * 
 */
public interface IPropertyGroupAddableAdapter extends IPropertyGroupAddable {
    
    IPropertyAddableSetup addToDefaultSection();
    
    boolean existsGroup(final String id);
    
    IPropertyGroupSetup getGroupSetup(final String groupId);
    
}
