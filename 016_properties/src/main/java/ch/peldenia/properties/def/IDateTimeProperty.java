/*
 * Date property kind with a value handler and a flag for whether time is included.
 */
package ch.peldenia.properties.def;

import ch.peldenia.properties.def.handler.IDateTimeValueHandler;

public interface IDateTimeProperty extends IProperty {

    IDateTimeValueHandler getValueHandler();

    boolean isWithTime();

}
