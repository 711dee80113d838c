/*
 * Pending list edit holding elements and a selection, changed through add, remove and
 * setSelectedElements and finished through IApply.
 */
package ch.peldenia.properties.def.buffer;

import ch.peldenia.properties.IApply;

import java.util.Collection;
import java.util.List;

public interface IListEditBuffer extends IApply {

    void add(Object item);

    List<Object> getElements();

    Object getFirstSelectedElement();

    Collection<Object> getSelectedElements();

    void remove(Object object);

    void setSelectedElements(Object... objects);
}
