/*
 * Pending colour edit held as a plain Object, finished through IApply.
 */
package ch.peldenia.properties.def.buffer;

import ch.peldenia.properties.IApply;

public interface IColorEditBuffer extends IApply {

    void setCurrentObject(Object color);
}
