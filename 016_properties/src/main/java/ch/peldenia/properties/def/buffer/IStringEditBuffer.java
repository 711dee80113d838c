/*
 * Pending string edit with dirty and current values, finished through IApply.
 */
package ch.peldenia.properties.def.buffer;

import ch.peldenia.properties.IApply;

public interface IStringEditBuffer extends IApply {

    String getDirtyValue();

    String getValue();

    void setValue(String value);
}
