package ch.peldenia.properties.dsl;

import ch.peldenia.properties.def.handler.IIntValueHandler;

/**
 * Step after intProperty. valueHandler can be set directly or after withRange. Choosing asSlider
 * or asSliderSpinner makes withRange mandatory before the handler.
 */
public interface IIntPropertyValueHandlerSetup extends IIntPropertyRangeSetup {

    /**
     * This method prompts the system to display the IntProperty as a Slider
     * instead of the default Spinner
     * 
     * @return The next API-entrypoint
     */
    public IIntPropertyRangeSetup asSlider();

    /**
     * This method prompts the system to display the IntProperty as a Spinner.
     * This consists of an input field and a slider
     * 
     * @return The next API-entrypoint
     */
    public IIntPropertyRangeSetup asSliderSpinner();

    /**
     * Sets the ValueHandler for this Property.
     * 
     * @param propertyValueHandler
     *            The {@link IIntValueHandler}
     * @return The next API-entrypoint
     */
    public IPropertySetup valueHandler(IIntValueHandler propertyValueHandler);

}
