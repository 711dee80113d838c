/*
 * Colour property kind, exposing an IColorValueHandler for its value.
 */
package ch.peldenia.properties.def;

import ch.peldenia.properties.def.handler.IColorValueHandler;

public interface IColorProperty extends IProperty {

    IColorValueHandler getValueHandler();
}
