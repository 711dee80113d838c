/*
 * Mutable holder for one section's label, description, expand flags and ordered properties,
 * identified by the id fixed at construction. Properties keep insertion order and can be read by
 * position or as the whole list.
 */
package ch.peldenia.properties.internal;

import ch.peldenia.properties.IPropertySection;
import ch.peldenia.properties.def.IProperty;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class PropertySection implements IPropertySection {
    private String fLabel;

    private final String fSectionId;
    private String fDescription;
    private final List<IProperty> fProperties = new LinkedList<IProperty>();
    private boolean fExpandable;
    /**
     * Starts expanded but not expandable, and setAsExpandable can only switch expandable on.
     */
    private boolean fExpanded = true;

    public PropertySection(String sectionId) {
        fSectionId = sectionId;
    }

    public void addProperty(IProperty property) {
        // Duplicate detection uses the property's equals, so an equal property is rejected with
        // its id in the message.
        if ((fProperties.contains(property))) {
            throw new IllegalArgumentException("Duplicate Property with id: " + property.getId());
        }
        fProperties.add(property);
    }

    @Override
    public String getDescription() {
        return fDescription;
    }

    public String getId() {
        return fSectionId;
    }

    @Override
    public String getLabel() {
        return fLabel;
    }

    @Override
    public Collection<IProperty> getProperties() {
        // Returns the internal list itself, so callers see later additions.
        return fProperties;
    }

    @Override
    public IProperty getProperty(int i) {
        // The index follows insertion order, and an out-of-range index throws
        // IndexOutOfBoundsException from the list.
        return fProperties.get(i);
    }

    @Override
    public String getSectionId() {
        return fSectionId;
    }

    @Override
    public boolean isEmpty() {
        return fProperties.isEmpty();
    }

    @Override
    public boolean isExpandable() {
        return fExpandable;
    }

    @Override
    public boolean isExpanded() {
        return fExpanded;
    }

    public void setAsExpandable() {
        fExpandable = true;
    }

    public PropertySection setDescription(String description) {
        // Returns this for chaining, unlike the other setters.
        fDescription = description;
        return this;
    }

    public void setExpanded(boolean expanded) {
        fExpanded = expanded;
    }

    public void setLabel(String label) {
        fLabel = label;
    }

}
