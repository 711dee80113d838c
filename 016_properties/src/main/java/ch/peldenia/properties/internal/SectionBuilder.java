/*
 * Builds one property group through a fluent chain: a section is opened with addSection or
 * reopened with extendSection, then properties are appended to it one after another. Two fields
 * carry the state between calls: fCurrentSection is the section that receives new properties, and
 * fCurrentProperty is the property that the type-specific inner builders configure. Each inner
 * builder forwards every non-property call back to the outer builder, so a chain can move straight
 * on to the next property, section or group. Group-level and finishing calls go to the owning
 * PropertyDescriptionBuilder. Sections can also come from an optional ISectionIndex, either one at
 * a time or all at once; taking them all at once consumes the index.
 */
package ch.peldenia.properties.internal;

import ch.peldenia.properties.IPropertyDescription;
import ch.peldenia.properties.IPropertySection;
import ch.peldenia.properties.ISectionIndex;
import ch.peldenia.properties.def.handler.IBooleanValueHandler;
import ch.peldenia.properties.def.handler.IColorValueHandler;
import ch.peldenia.properties.def.handler.IDateTimeValueHandler;
import ch.peldenia.properties.def.handler.IIntValueHandler;
import ch.peldenia.properties.def.handler.IListValueHandler;
import ch.peldenia.properties.def.handler.IPropertyActionHandler;
import ch.peldenia.properties.def.handler.ISelectionValueHandler;
import ch.peldenia.properties.def.handler.IStringValueHandler;
import ch.peldenia.properties.def.impl.BooleanProperty;
import ch.peldenia.properties.def.impl.ColorProperty;
import ch.peldenia.properties.def.impl.CustomProperty;
import ch.peldenia.properties.def.impl.DateTimePickerProperty;
import ch.peldenia.properties.def.impl.IntProperty;
import ch.peldenia.properties.def.impl.LabelProperty;
import ch.peldenia.properties.def.impl.ListProperty;
import ch.peldenia.properties.def.impl.Property;
import ch.peldenia.properties.def.impl.SelectionProperty;
import ch.peldenia.properties.def.impl.Separator;
import ch.peldenia.properties.def.impl.Spacer;
import ch.peldenia.properties.def.impl.StringProperty;
import ch.peldenia.properties.dsl.IBaseSectionSetup;
import ch.peldenia.properties.dsl.IBooleanPropertyValueHandlerSetup;
import ch.peldenia.properties.dsl.IChangeable;
import ch.peldenia.properties.dsl.IColorValueHandlerSetUp;
import ch.peldenia.properties.dsl.IDateTimePropertyValueHandlerSetup;
import ch.peldenia.properties.dsl.IIntPropertyRangeSetup;
import ch.peldenia.properties.dsl.IIntPropertyValueHandlerSetup;
import ch.peldenia.properties.dsl.IListPropertyValueHandlerSetup;
import ch.peldenia.properties.dsl.IPropertyActionHandlerSetup;
import ch.peldenia.properties.dsl.IPropertyAddableSetup;
import ch.peldenia.properties.dsl.IPropertyGroupSetup;
import ch.peldenia.properties.dsl.IPropertySetup;
import ch.peldenia.properties.dsl.ISectionAddableSetup;
import ch.peldenia.properties.dsl.ISectionDescriptionSetup;
import ch.peldenia.properties.dsl.ISectionExpandableSetup;
import ch.peldenia.properties.dsl.ISectionLabelSetup;
import ch.peldenia.properties.dsl.ISelectionPropertyValueHandlerSetup;
import ch.peldenia.properties.dsl.ISelectionPropertyValuesSetup;
import ch.peldenia.properties.dsl.IStringPropertyMultiLineSetup;
import ch.peldenia.properties.dsl.IStringPropertyValueHandlerSetup;
import ch.peldenia.ui.util.ILabelEnum;
import ch.peldenia.util.assertion.Assert;

import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.NullArgumentException;

/**
 * Implements several setup interfaces so that one instance can be handed back at each stage; the
 * declared return type of each method limits what the caller may chain next, e.g. addSection
 * returns ISectionLabelSetup so that label comes next.
 */
public class SectionBuilder implements IPropertyAddableSetup, ISectionLabelSetup,
        ISectionDescriptionSetup, ISectionExpandableSetup, ISectionAddableSetup,
        IBaseSectionSetup
{

    /**
     * Configures the BooleanProperty just created by booleanProperty; the cast in valueHandler
     * depends on fCurrentProperty still pointing at that property.
     */
    private class BooleanPropertyBuilder extends PropertyBuilder implements
            IBooleanPropertyValueHandlerSetup {

        private BooleanPropertyBuilder() {
            super();
        }

        /**
         * Rejects a null handler before touching the property, then returns this so a label, an
         * action handler or the next property can follow.
         */
        public IPropertySetup valueHandler(final IBooleanValueHandler handler) {
            if (handler == null) {
                throw new NullArgumentException("handler");
            }
            ((BooleanProperty) fCurrentProperty).setValueHandler(handler);
            return this;
        }
    }

    private class ColorPropertyBuilder extends PropertyBuilder implements
            IColorValueHandlerSetUp {

        private ColorPropertyBuilder() {
            super();
        }

        public IPropertySetup valueHandler(final IColorValueHandler handler) {
            if (handler == null) {
                throw new NullArgumentException("handler");
            }
            ((ColorProperty) fCurrentProperty).setValueHandler(handler);
            return this;
        }
    }

    /**
     * Configures the DateTimePickerProperty created by dateTimeProperty, which is also the current
     * fCurrentProperty.
     */
    private class DateTimePropertyBuilder extends PropertyBuilder implements
            IDateTimePropertyValueHandlerSetup {

        private DateTimePropertyBuilder() {
            super();
        }

        public IPropertySetup valueHandler(final IDateTimeValueHandler handler) {
            if (handler == null) {
                throw new NullArgumentException("handler");
            }
            ((DateTimePickerProperty) fCurrentProperty).setValueHandler(handler);
            return this;
        }

        /**
         * Only sets the time flag and returns this with the value-handler setup type, so
         * valueHandler may still follow in the same chain.
         */
        public IDateTimePropertyValueHandlerSetup withTime() {
            ((DateTimePickerProperty) fCurrentProperty).setWithTime(true);
            return this;
        }

    }

    /**
     * Configures the IntProperty created by intProperty; every setter goes through
     * currentIntProperty, which casts the shared fCurrentProperty.
     */
    private class IntPropertyBuilder extends PropertyBuilder implements
            IIntPropertyValueHandlerSetup {

        private IntPropertyBuilder() {
            super();
        }

        /**
         * Returns the range setup type, so a slider is normally followed by withRange before the
         * value handler.
         */
        public IIntPropertyRangeSetup asSlider() {
            currentIntProperty().setAsSlider(true);
            return this;
        }

        public IIntPropertyRangeSetup asSliderSpinner() {
            currentIntProperty().setAsSliderSpinner(true);
            return this;
        }

        public IPropertySetup valueHandler(final IIntValueHandler handler) {
            if (handler == null) {
                throw new NullArgumentException("handler");
            }
            currentIntProperty().setValueHandler(handler);
            return this;
        }

        /**
         * The four values are passed straight to IntProperty.setRange; this method does not check
         * them against each other.
         */
        public IIntPropertyValueHandlerSetup withRange(final int minimum,
                final int maximum, final int majorStep, final int minorStep) {
            currentIntProperty().setRange(minimum, maximum, majorStep, minorStep);
            return this;
        }

        private IntProperty currentIntProperty() {
            return (IntProperty) fCurrentProperty;
        }
    }

    /**
     * Chooses how the ListProperty created by listProperty is displayed; the mode methods return
     * this, so valueHandler can follow any of them.
     */
    private class ListPropertyBuilder extends PropertyBuilder implements
            IListPropertyValueHandlerSetup {

        private ListPropertyBuilder() {
            super();
        }

        public IListPropertyValueHandlerSetup asCheckbox() {
            ((ListProperty) fCurrentProperty).asCheckbox();
            return this;
        }

        public IListPropertyValueHandlerSetup asCombo() {
            ((ListProperty) fCurrentProperty).asCombo();
            return this;
        }

        public IListPropertyValueHandlerSetup asStrictCombo() {
            ((ListProperty) fCurrentProperty).asStrictCombo();
            return this;
        }

        public IPropertySetup valueHandler(final IListValueHandler handler) {
            if (handler == null) {
                throw new NullArgumentException("handler");
            }
            ((ListProperty) fCurrentProperty).setValueHandler(handler);
            return this;
        }
    }

    /**
     * Shared base of the typed property builders: label and actionHandler act on fCurrentProperty,
     * and every other method forwards to the enclosing SectionBuilder. This lets a chain such as
     * intProperty("a").valueHandler(h).stringProperty("b") go on without returning to the outer
     * builder.
     */
    private abstract class PropertyBuilder implements IPropertySetup,
            IPropertyActionHandlerSetup {

        /**
         * Returns the outer builder rather than this, which ends configuration of the current
         * property; only the section-level calls remain available.
         */
        public ISectionAddableSetup actionHandler(
                final IPropertyActionHandler actionHandler) {
            if (actionHandler == null) {
                throw new NullArgumentException("actionHandler");
            }
            fCurrentProperty.setActionHandler(actionHandler);
            return SectionBuilder.this;
        }

        public IBaseSectionSetup addBaseSection(final String id) {
            return SectionBuilder.this.addBaseSection(id);
        }

        public IBaseSectionSetup addBaseSections() {
            return SectionBuilder.this.addBaseSections();
        }

        public IPropertyGroupSetup addGroup(final String label) {
            return SectionBuilder.this.addGroup(label);
        }

        public ISectionLabelSetup addSection(final String sectionId) {
            return SectionBuilder.this.addSection(sectionId);
        }

        public IPropertyDescription asPropertyDescription() {
            return SectionBuilder.this.asPropertyDescription();
        }

        public IPropertyDescription asPropertyDescriptionWithPreCommitOperation(
                final IChangeable operation) {
            return SectionBuilder.this.asPropertyDescriptionWithPreCommitOperation(operation);
        }

        public IBooleanPropertyValueHandlerSetup booleanProperty(
                final String propertyId) {
            return SectionBuilder.this.booleanProperty(propertyId);
        }

        public IColorValueHandlerSetUp colorProperty(final String propertyId) {
            return SectionBuilder.this.colorProperty(propertyId);
        }

        public ISectionAddableSetup customProperty(
                final CustomProperty property) {
            return SectionBuilder.this.customProperty(property);
        }

        public IDateTimePropertyValueHandlerSetup dateTimeProperty(
                final String propertyId) {
            return SectionBuilder.this.dateTimeProperty(propertyId);
        }

        public IPropertyGroupSetup defaultGroup() {
            return SectionBuilder.this.defaultGroup();
        }

        public IPropertyAddableSetup extendSection(final String sectionId) {
            return SectionBuilder.this.extendSection(sectionId);
        }

        public IIntPropertyValueHandlerSetup intProperty(final String propertyId) {
            return SectionBuilder.this.intProperty(propertyId);
        }

        /**
         * Labels the property, not the section; SectionBuilder.label is the section version.
         * Returns this typed as IPropertyActionHandlerSetup, so an action handler may follow.
         */
        public IPropertyActionHandlerSetup label(final String label) {
            if (label == null) {
                throw new NullArgumentException("label");
            }
            fCurrentProperty.setLabel(label);
            return this;
        }

        public ISectionAddableSetup labelProperty(final String id,
                final String label) {
            return SectionBuilder.this.labelProperty(id, label);
        }

        public IListPropertyValueHandlerSetup listProperty(
                final String propertyId) {
            return SectionBuilder.this.listProperty(propertyId);
        }

        public ISelectionPropertyValuesSetup selectionProperty(
                final String propertyId) {
            return SectionBuilder.this.selectionProperty(propertyId);
        }

        public ISectionAddableSetup separator(final String propertyId) {
            return SectionBuilder.this.separator(propertyId);
        }

        public ISectionAddableSetup spacer() {
            return SectionBuilder.this.spacer();
        }

        public IStringPropertyValueHandlerSetup stringProperty(
                final String propertyId) {
            return SectionBuilder.this.stringProperty(propertyId);
        }

        public IStringPropertyValueHandlerSetup stringProperty(
                final String propertyId, final boolean selectContent,
                final boolean isPwField) {
            return SectionBuilder.this.stringProperty(propertyId,
                    selectContent, isPwField);
        }
    }

    /**
     * Configures the SelectionProperty created by selectionProperty in two stages: first values or
     * autoValues, then comparator and value handler.
     */
    private class SelectionPropertyBuilder extends PropertyBuilder implements
            ISelectionPropertyValuesSetup, ISelectionPropertyValueHandlerSetup {

        private SelectionPropertyBuilder() {
            super();
        }

        /**
         * Sets nothing on the property; it only moves the chain from the values stage to the
         * value-handler stage.
         */
        public ISelectionPropertyValueHandlerSetup autoValues() {
            return this;
        }

        /**
         * The comparator is passed on without a null check, unlike the handler in valueHandler.
         */
        public ISelectionPropertyValueHandlerSetup useComparator(
                final Comparator<ILabelEnum> comparator) {
            selectionProperty().setComparator(comparator);
            return this;
        }

        public IPropertySetup valueHandler(final ISelectionValueHandler handler) {
            if (handler == null) {
                throw new NullArgumentException("handler");
            }
            selectionProperty().setValueHandler(handler);
            return this;
        }

        public ISelectionPropertyValueHandlerSetup values(
                final List<? extends ILabelEnum> values) {
            selectionProperty().setValues(values);
            return this;
        }

        private SelectionProperty selectionProperty() {
            return (SelectionProperty) fCurrentProperty;
        }
    }

    /**
     * Configures the StringProperty created by stringProperty; valueHandler returns the multi-line
     * setup type, so multi-line options are chosen after the handler.
     */
    private class StringPropertyBuilder extends PropertyBuilder implements
            IStringPropertyValueHandlerSetup, IStringPropertyMultiLineSetup {

        private StringPropertyBuilder() {
            super();
        }

        public IStringPropertyValueHandlerSetup horizontal() {
            ((StringProperty) fCurrentProperty).horizontal();
            return this;
        }

        /**
         * Enables multi-line mode without setting a line count; isMultiLineWith does the same and
         * also sets the count.
         */
        public IPropertySetup isMultiLine() {
            final StringProperty property = (StringProperty) fCurrentProperty;
            property.enableMultiLine();
            return this;
        }

        public IPropertySetup isMultiLineWith(final int numberOfLines) {
            final StringProperty property = (StringProperty) fCurrentProperty;
            property.enableMultiLine();
            property.setLineNumber(numberOfLines);
            return this;
        }

        public IStringPropertyMultiLineSetup valueHandler(
                final IStringValueHandler handler) {
            if (handler == null) {
                throw new NullArgumentException("handler");
            }
            ((StringProperty) fCurrentProperty).setValueHandler(handler);
            return this;
        }
    }

    /**
     * Owning description builder; addGroup, defaultGroup and both asPropertyDescription methods
     * delegate to it, so they leave this section builder's state behind.
     */
    private final PropertyDescriptionBuilder fGroupBuilder;

    /**
     * Optional index of base sections; it is null when the two-argument constructor is used and is
     * set to null again by addBaseSections.
     */
    private ISectionIndex fBaseSection;

    /**
     * Last property created by a typed property method or customProperty. labelProperty, separator
     * and spacer add properties without updating it, so an inner builder still acts on the earlier
     * typed property.
     */
    private Property fCurrentProperty;

    /**
     * Section that receives new properties; it stays null until addSection or extendSection runs,
     * and every property method dereferences it.
     */
    private PropertySection fCurrentSection;

    /**
     * Group this builder fills; fixed for the builder's lifetime.
     */
    private final PropertyGroup fCurrentGroup;

    /**
     * Chains to the two-argument constructor first, then stores the index, so fBaseSection is the
     * only extra state.
     */
    public SectionBuilder(final PropertyDescriptionBuilder builder,
            final ISectionIndex baseSections, final PropertyGroup propertyGroup) {
        this(builder, propertyGroup);
        fBaseSection = baseSections;
    }

    public SectionBuilder(final PropertyDescriptionBuilder builder,
            final PropertyGroup propertyGroup) {
        fGroupBuilder = builder;
        fCurrentGroup = propertyGroup;
    }

    /**
     * Both assertions must pass before the group changes. It adds the section returned by the
     * index without checking whether the group already holds that id, leaves fBaseSection set so
     * more base sections can follow, and does not change fCurrentSection.
     */
    public IBaseSectionSetup addBaseSection(final String id) {
        Assert.assertState(fBaseSection != null,
                "BaseDesc not set or already included");
        Assert.assertState(fBaseSection.containsSections(id),
                new StringBuilder("Section not found in baseDesc: ").append(id).toString());
        fCurrentGroup.addSection(fBaseSection.getSection(id));
        return this;
    }

    /**
     * Adds every section from the index whose id the group does not yet contain. For example,
     * after addBaseSection("general"), this call skips "general" and adds the rest once each.
     */
    public IBaseSectionSetup addBaseSections() {
        Assert.assertState(fBaseSection != null,
                "BaseDesc not set or already included");
        for (final IPropertySection section : fBaseSection.getSections()) {
            if (fCurrentGroup.containsSections(section.getSectionId())) {
                continue;
            } else {
                fCurrentGroup.addSection(section);
            }
        }
        // Clearing the index makes later addBaseSection or addBaseSections calls fail the "already
        // included" assertion, and stops extendSection from falling back to the index.
        fBaseSection = null;
        return this;
    }

    public IPropertyGroupSetup addGroup(final String label) {
        return fGroupBuilder.addGroup(label);

    }

    /**
     * Creates a new empty section, adds it to the group and makes it current, so the next property
     * calls land in it; it does not check for an existing section with the same id.
     */
    public ISectionLabelSetup addSection(final String sectionId) {
        if (sectionId == null) {
            throw new NullArgumentException("sectionId");
        }

        final PropertySection section = new PropertySection(sectionId);
        fCurrentGroup.addSection(section);
        fCurrentSection = section;

        return this;
    }

    public IPropertyDescription asPropertyDescription() {
        return fGroupBuilder.asPropertyDescription();
    }

    public IPropertyDescription asPropertyDescriptionWithPreCommitOperation(
            final IChangeable operation) {
        return fGroupBuilder.asPropertyDescriptionWithPreCommitOperation(operation);
    }

    public IBooleanPropertyValueHandlerSetup booleanProperty(
            final String propertyId) {
        fCurrentProperty = new BooleanProperty(propertyId);
        fCurrentSection.addProperty(fCurrentProperty);
        return new BooleanPropertyBuilder();
    }

    public IColorValueHandlerSetUp colorProperty(final String propertyId) {
        fCurrentProperty = new ColorProperty(propertyId);
        fCurrentSection.addProperty(fCurrentProperty);
        return new ColorPropertyBuilder();
    }

    public ISectionAddableSetup customProperty(final CustomProperty property) {
        fCurrentProperty = property;
        fCurrentSection.addProperty(fCurrentProperty);
        return this;
    }

    public IDateTimePropertyValueHandlerSetup dateTimeProperty(
            final String propertyId) {
        fCurrentProperty = new DateTimePickerProperty(propertyId);
        fCurrentSection.addProperty(fCurrentProperty);
        return new DateTimePropertyBuilder();
    }

    public IPropertyGroupSetup defaultGroup() {
        return fGroupBuilder.defaultGroup();
    }

    /**
     * Sets the description on the section opened by addSection; returns the expandable-setup type,
     * so isExpandable may come next.
     */
    public ISectionExpandableSetup description(final String description) {
        fCurrentSection.setDescription(description);
        return this;
    }

    /**
     * Reopens an existing section so properties can be appended. The group is searched first; the
     * base index is used only if the group has no match. Both results are cast to PropertySection.
     */
    public IPropertyAddableSetup extendSection(final String sectionId) {
        if (sectionId == null) {
            throw new NullArgumentException("sectionId");
        }

        fCurrentSection = (PropertySection) fCurrentGroup.getSection(sectionId);
        if (fCurrentSection != null) {
            return this;
        }

        // not in the current group, fall back to the base sections
        Assert.assertState(fBaseSection != null, "Section not found");

        // A section found only in the index becomes current without being added to the group here;
        // properties added to it go into that index section.
        fCurrentSection = (PropertySection) fBaseSection.getSection(sectionId);

        Assert.assertState(fCurrentSection != null, "Section not found");

        return this;
    }

    /**
     * Replaces fCurrentProperty, so any earlier property builder now acts on this IntProperty.
     */
    public IIntPropertyValueHandlerSetup intProperty(final String propertyId) {
        fCurrentProperty = new IntProperty(propertyId);
        fCurrentSection.addProperty(fCurrentProperty);
        return new IntPropertyBuilder();
    }

    /**
     * Marks the section expandable and stores its initial state; returns the stage from which
     * properties can be added.
     */
    public IPropertyAddableSetup isExpandable(final boolean expanded) {
        fCurrentSection.setAsExpandable();
        fCurrentSection.setExpanded(expanded);
        return this;
    }

    /**
     * Section labels must be non-null; the assertion runs before fCurrentSection is touched.
     */
    public ISectionDescriptionSetup label(final String label) {
        Assert.assertParamNotNull(label);
        fCurrentSection.setLabel(label);
        return this;

    }

    /**
     * The label property is built with LabelProperty.create and added directly; fCurrentProperty
     * is left unchanged and no builder is returned.
     */
    public ISectionAddableSetup labelProperty(final String propertyId, final String label) {
        fCurrentSection.addProperty(LabelProperty.create(propertyId, label));
        return this;
    }

    public IListPropertyValueHandlerSetup listProperty(final String propertyId) {
        fCurrentProperty = new ListProperty(propertyId);
        fCurrentSection.addProperty(fCurrentProperty);
        return new ListPropertyBuilder();
    }

    public ISelectionPropertyValuesSetup selectionProperty(
            final String propertyId) {
        fCurrentProperty = new SelectionProperty(propertyId);
        fCurrentSection.addProperty(fCurrentProperty);

        return new SelectionPropertyBuilder();
    }

    /**
     * Separators and spacers are added to the current section as plain entries and return this;
     * they never become fCurrentProperty.
     */
    public ISectionAddableSetup separator(final String propertyId) {
        fCurrentSection.addProperty(new Separator(propertyId));
        return this;
    }

    public ISectionAddableSetup spacer() {
        fCurrentSection.addProperty(new Spacer());
        return this;
    }

    /**
     * Shortcut for a plain string field: selectContent and isPwField are both false.
     */
    public IStringPropertyValueHandlerSetup stringProperty(
            final String propertyId) {
        return stringProperty(propertyId, false, false);
    }

    public IStringPropertyValueHandlerSetup stringProperty(
            final String propertyId, final boolean selectContent,
            final boolean isPwField) {
        // The two flags go straight into the StringProperty constructor; the new property becomes
        // current before the builder that configures it is created.
        fCurrentProperty = new StringProperty(propertyId, selectContent, isPwField);
        fCurrentSection.addProperty(fCurrentProperty);
        return new StringPropertyBuilder();
    }

}
