/*
 * Keeps a labelled, insertion-ordered list of sections and registers each added section in a
 * shared section index, which rejects an id already present there. Lookups scan only this group's
 * own list, and iteration returns sections in the order they were added.
 */
package ch.peldenia.properties.internal;

import ch.peldenia.properties.IModifiableSectionIndex;
import ch.peldenia.properties.IPropertyGroup;
import ch.peldenia.properties.IPropertySection;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PropertyGroup implements IPropertyGroup {
    private final List<IPropertySection> fSections = new LinkedList<IPropertySection>();
    private final String fLabel;
    private final IModifiableSectionIndex fModifiableSectionIndex;

    public PropertyGroup(String label, IModifiableSectionIndex modifiableSectionIndex) {
        fLabel = label;
        fModifiableSectionIndex = modifiableSectionIndex;
    }

    public void addSection(IPropertySection section) {
        // The duplicate check asks the shared index rather than this group's list, so an id
        // already registered there by another holder of the same index is also rejected.
        if (fModifiableSectionIndex.containsSections(section.getSectionId())) {
            throw new IllegalArgumentException("PropertySection with same id already defined: " + section.getSectionId());
        }
        fSections.add(section);
        fModifiableSectionIndex.addSection(section);
    }

    @Override
    public boolean containsSections(String sectionId) {
        // Checks only this group's sections, unlike the index-wide check in addSection.
        if (getSection(sectionId) != null) {
            return true;
        }
        return false;
    }

    @Override
    public String getLabel() {
        return fLabel;
    }

    @Override
    public IPropertySection getSection(String sectionId) {

        // Linear search by section id. A section with a null id throws
        // NullPointerException.
        for (IPropertySection result : fSections) {
            // A null argument matches nothing here, so the method returns null.
            if (result.getSectionId().equals(sectionId))
                return result;
        }
        return null;
    }

    @Override
    public Iterator<IPropertySection> iterator() {
        return fSections.iterator();
    }

}
