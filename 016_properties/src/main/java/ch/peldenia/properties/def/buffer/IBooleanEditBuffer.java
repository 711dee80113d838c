/*
 * Pending boolean edit: setValue stores it, getDirtyValue reads it, IApply finishes it.
 */
package ch.peldenia.properties.def.buffer;

import ch.peldenia.properties.IApply;

public interface IBooleanEditBuffer extends IApply {

    Boolean getDirtyValue();

    void setValue(boolean value);
}
