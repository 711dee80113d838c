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
     * @param majorStep
     *            The spacing of the major ticks
     * @param minorStep
     *            The spacing of the minor ticks
     * @return The next API-entrypoint
     */
    public IIntPropertyValueHandlerSetup
            withRange(int minimum, int maximum, int majorStep, int minorStep);

}
