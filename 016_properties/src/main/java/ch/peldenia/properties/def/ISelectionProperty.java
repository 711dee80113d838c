/*
 * Single-choice property kind over a list of ILabelEnum values, with a comparator for ordering
 * them and a selection value handler.
 */
package ch.peldenia.properties.def;

import ch.peldenia.properties.def.handler.ISelectionValueHandler;
import ch.peldenia.ui.util.ILabelEnum;

import java.util.Comparator;
import java.util.List;

public interface ISelectionProperty extends IProperty {

    Comparator<ILabelEnum> getComparator();

    ISelectionValueHandler getValueHandler();

    List<? extends ILabelEnum> getValues();

}
