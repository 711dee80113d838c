/*
 * Pending Date edit with getValue and setValue, finished through IApply.
 */
package ch.peldenia.properties.def.buffer;

import ch.peldenia.properties.IApply;

import java.util.Date;

public interface IDateTimeBuffer extends IApply {

    Date getValue();

    void setValue(Date value);

}
