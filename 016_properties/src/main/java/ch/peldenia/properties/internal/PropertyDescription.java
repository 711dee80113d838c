/*
 * Holds a built property-sheet description: an ordered list of groups plus a map that indexes
 * every registered section by its id. Each PropertyGroup created by addGroup gets this object as
 * its section index, so sections added to any group land in one shared map, which rejects
 * duplicate ids across all groups. The static setup methods wrap a fresh instance in a
 * PropertyDescriptionBuilder, which later also sets the collector and the optional pre-commit
 * operation.
 */
package ch.peldenia.properties.internal;

import ch.peldenia.properties.IModifiableSectionIndex;
import ch.peldenia.properties.IPropertyDescription;
import ch.peldenia.properties.IPropertyGroup;
import ch.peldenia.properties.IPropertySection;
import ch.peldenia.properties.dsl.IChangeable;
import ch.peldenia.properties.dsl.ICommitableChangeCollector;
import ch.peldenia.properties.dsl.IPropertyDescriptionSetup;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PropertyDescription implements IPropertyDescription, IModifiableSectionIndex {

    /**
     * Initializes an empty PropertyDescription
     */
    public static IPropertyDescriptionSetup setup() {
        // Without a base description, the builder's base section index is null.
        return new PropertyDescriptionBuilder(new PropertyDescription());
    }

    public static IPropertyDescriptionSetup setup(IPropertyDescription baseDesc) {
        return new PropertyDescriptionBuilder(new PropertyDescription(), baseDesc);
    }

    private final List<IPropertyGroup> fGroups = new LinkedList<IPropertyGroup>();
    /**
     * Keyed by section id and filled through addSection, which PropertyGroup.addSection calls for
     * every section it accepts.
     */
    private final Map<String, IPropertySection> fSections = new HashMap<String, IPropertySection>();
    private ICommitableChangeCollector fCollector;
    private IChangeable fPreCommitOperation;

    /**
     * Creates a new group to this description.
     * 
     * @param groupLabel
     *            the label as text.
     * @return the group, witch was added to this description.
     */
    public PropertyGroup addGroup(String groupLabel) {
        PropertyGroup group = new PropertyGroup(groupLabel, this);
        fGroups.add(group);
        return group;
    }

    @Override
    public void addSection(IPropertySection section) {
        // A duplicate id throws instead of replacing the earlier section.
        if (fSections.containsKey(section.getSectionId()))
            throw new IllegalArgumentException("a section with the given ID is already present: " + section.getSectionId());
        fSections.put(section.getSectionId(), section);
    }

    @Override
    public boolean containsSections(String sectionId) {
        return fSections.containsKey(sectionId);
    }

    @Override
    public ICommitableChangeCollector getCollector() {
        return fCollector;
    }

    @Override
    public List<IPropertyGroup> getGroups() {
        return Collections.unmodifiableList(fGroups);
    }

    @Override
    public IChangeable getPreCommitOperation() {
        return fPreCommitOperation;
    }

    @Override
    public IPropertySection getSection(String sectionId) {
        IPropertySection section = fSections.get(sectionId);
        // An unknown id throws rather than returning null, unlike PropertyGroup.getSection.
        if (section == null)
            throw new IllegalArgumentException("section not present: " + sectionId);
        return section;
    }

    @Override
    public Iterable<IPropertySection> getSections() {
        // The values come from a HashMap, so their order is not the group order; use getGroups for
        // display order.
        return Collections.unmodifiableCollection(fSections.values());
    }

    @Override
    public boolean hasMoreThenOneGroup() {
        // A description set up through defaultGroup has exactly one group, so this returns false.
        if (fGroups.size() > 1)
            return true;
        return false;
    }

    @Override
    public Iterator<IPropertyGroup> iterator() {
        return getGroups().iterator();
    }

    /**
     * Only used by the Builder. Adds a changecollector which is used to collect
     * the changes during the activity of the propertysheet.
     * 
     * @param collector
     *            The changecollector which must be set
     */
    public void setCollector(ICommitableChangeCollector collector)  {
        // Null is accepted here; the builder's setCollector rejects null before calling this.
        fCollector = collector;
    }

    public void setPreCommitOperation(IChangeable preCommitOperation) {
        fPreCommitOperation = preCommitOperation;
    }

}
