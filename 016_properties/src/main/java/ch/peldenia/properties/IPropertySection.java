/*
 * Labelled section of properties with a description and section id, read as a collection or by
 * index, with expandable and expanded flags.
 */
package ch.peldenia.properties;

import ch.peldenia.properties.def.IProperty;

import java.util.Collection;

public interface IPropertySection {

    String getDescription();

    String getLabel();

    Collection<IProperty> getProperties();

    IProperty getProperty(int aIndex);

    String getSectionId();

    boolean isEmpty();

    boolean isExpandable();

    boolean isExpanded();

}
