/*
 * Pending int edit: setValue stores it, getDirtyValue reads it, IApply finishes it.
 */
package ch.peldenia.properties.def.buffer;

import ch.peldenia.properties.IApply;

public interface IIntEditBuffer extends IApply {

    int getDirtyValue();

    void setValue(int i);
}
