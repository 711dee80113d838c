/*
 * List property kind with a value handler and checkbox, combo and strict flags.
 */
package ch.peldenia.properties.def;

import ch.peldenia.properties.def.handler.IListValueHandler;

public interface IListProperty extends IProperty {

    IListValueHandler getValueHandler();

    boolean isCheckbox();

    boolean isCombo();

    boolean isStrict();
}
