/*
 * Pending single ILabelEnum choice, set by setValue and finished through IApply.
 */
package ch.peldenia.properties.def.buffer;

import ch.peldenia.properties.IApply;
import ch.peldenia.ui.util.ILabelEnum;

public interface ISelectionBuffer extends IApply {

    void setValue(ILabelEnum value);

}
