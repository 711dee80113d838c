/*
 * Boolean property kind, exposing an IBooleanValueHandler for its value.
 */
package ch.peldenia.properties.def;

import ch.peldenia.properties.def.handler.IBooleanValueHandler;

public interface IBooleanProperty extends IProperty {

    IBooleanValueHandler getValueHandler();
}
