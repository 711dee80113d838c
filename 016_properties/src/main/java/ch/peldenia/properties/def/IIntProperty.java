/*
 * Integer property kind with a value handler, minimum and maximum, minor and major steps, and
 * slider, spinner or slider-spinner flags.
 */
package ch.peldenia.properties.def;

import ch.peldenia.properties.def.handler.IIntValueHandler;

public interface IIntProperty extends IProperty {

    boolean asSlider();

    int getMajorStep();

    int getMaximum();

    int getMinimum();

    int getMinorStep();

    IIntValueHandler getValueHandler();

    boolean asSliderSpinner();

    boolean asSpinner();

}
