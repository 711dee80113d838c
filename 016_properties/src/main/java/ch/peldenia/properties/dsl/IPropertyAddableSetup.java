package ch.peldenia.properties.dsl;

import ch.peldenia.properties.def.impl.CustomProperty;

/**
 * Entry point for adding entries to a section. Boolean, color, date-time, int, list, selection and
 * string properties each go through their own value-handler chain and then a label. Custom, label,
 * separator and spacer entries return straight to ISectionAddableSetup, with no handler or label
 * step. Because this extends IAsPropertyDescription, the whole description can be finished from
 * here.
 */
public interface IPropertyAddableSetup extends IAsPropertyDescription {

    /**
     * Creates a Boolean-Property
     * 
     * @param propertyName
     *            The name with which the property can be identified
     * @return The next API-entrypoint
     */
    public IBooleanPropertyValueHandlerSetup booleanProperty(String propertyName);

    /**
     * Creates a Color-Property
     * 
     * @param propertyName
     *            The name with which the property can be identified
     * @return The next API-entrypoint
     */
    public IColorValueHandlerSetUp colorProperty(String propertyName);

    /**
     * Creates a Custom-Property
     * 
     * @param property
     *            The property to be inserted
     * @return The next API-entrypoint
     */
    public ISectionAddableSetup customProperty(CustomProperty property);

    /**
     * Creates a DateTime-Property
     * 
     * @param propertyName
     *            The name with which the property can be identified
     * @return The next API-entrypoint
     */
    public IDateTimePropertyValueHandlerSetup dateTimeProperty(String propertyName);

    /**
     * Creates an Int-Property
     * 
     * @param propertyName
     *            The name with which the property can be identified
     * @return The next API-entrypoint
     */
    public IIntPropertyValueHandlerSetup intProperty(String propertyName);

    /**
     * Creates a Label-Property
     * 
     * @param propertyName
     *            The name with which the property can be identified
     * @param labelText
     *            The text of the label
     * @return The next API-entrypoint
     */
    public ISectionAddableSetup
            labelProperty(String propertyName, String labelText);

    /**
     * Creates a List-Property
     * 
     * @param propertyName
     *            The name with which the property can be identified
     * @return The next API-entrypoint
     */
    public IListPropertyValueHandlerSetup listProperty(String propertyName);

    /**
     * Creates an Selection-Property
     * 
     * @param propertyName
     *            The name with which the property can be identified
     * @return The next API-entrypoint
     */
    public ISelectionPropertyValuesSetup selectionProperty(String propertyName);

    /**
     * Inserts a separator in the section
     * 
     * @param propertyId
     *            the id of the separator
     * @return The next API-entrypoint
     */
    public ISectionAddableSetup separator(String propertyId);

    /**
     * Creates a Spacer, that leaves a space between two properties
     * 
     * @return The next API-entrypoint
     */
    public ISectionAddableSetup spacer();

    /**
     * Creates an String-Property
     * 
     * @param propertyName
     *            The name with which the property can be identified
     * @return The next API-entrypoint
     */
    public IStringPropertyValueHandlerSetup
            stringProperty(String propertyName);

    /**
     * Creates an String-Property
     * 
     * @param propertyName
     *            The name with which the property can be identified
     * @param selectContent
     *            Defines if the content of the field is selected
     * @param isPwField
     *            Defines if the property is a password field
     * @return The next API-entrypoint
     */
    public IStringPropertyValueHandlerSetup
            stringProperty(
                    String propertyName,
                    boolean selectContent,
                    boolean isPwField);

}
