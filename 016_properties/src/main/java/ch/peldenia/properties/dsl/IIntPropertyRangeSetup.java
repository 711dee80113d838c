package ch.peldenia.properties.dsl;

/**
 * Reached through asSlider or asSliderSpinner. From here, withRange is the only way on to the
 * value handler.
 */
public interface IIntPropertyRangeSetup {

    /**
     * Defines the range for an editor of this integer property
     * 
     * @param minimum
     *            The minimum
     * @param maximum
     *            The maximum
     * @param selection
     *            The selection
     * @param increment
     *            The increment
     * @return The next API-entrypoint
     */
    public IIntPropertyValueHandlerSetup
            withRange(int minimum, int maximum, int selection, int increment);

}
