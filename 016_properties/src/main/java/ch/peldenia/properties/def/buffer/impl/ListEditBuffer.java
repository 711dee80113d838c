/*
 * Buffers a list edit: the constructor copies the handler's elements and selection into two new
 * ArrayLists, so add, remove and setSelectedElements change only these copies until ok passes both
 * lists with the collector to the handler. canceled does nothing, so discarding the buffer drops
 * the edit.
 */
package ch.peldenia.properties.def.buffer.impl;

import ch.peldenia.properties.def.buffer.IListEditBuffer;
import ch.peldenia.properties.def.handler.IListValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ListEditBuffer implements IListEditBuffer {

    private final List<Object> fElements;
    private final IListValueHandler fValueHandler;
    private final ArrayList<Object> fSelectedElements;

    public ListEditBuffer(IListValueHandler listValueHandler) {
        fValueHandler = listValueHandler;
        fElements = new ArrayList<Object>(fValueHandler.getElements());
        fSelectedElements = new ArrayList<Object>(
                fValueHandler.getSelectedElements());
    }

    @Override
    public void add(Object i_Object) {
        fElements.add(i_Object);
    }

    @Override
    public void canceled() {
    }

    @Override
    public List<Object> getElements() {
        // Returns the live internal list, not a copy, so a caller that modifies it changes the
        // pending edit directly.
        return fElements;
    }

    @Override
    public Object getFirstSelectedElement() {
        final Iterator<Object> iterator = fSelectedElements.iterator();
        // Null when nothing is selected, otherwise the first element of the selection in the order
        // it was last set.
        return iterator.hasNext() ? iterator.next() : null;
    }

    @Override
    public Collection<Object> getSelectedElements() {
        return fSelectedElements;
    }

    @Override
    public void ok(IChangeCollector collector) {
        // Passes the buffer's own lists, not copies, so the handler receives the same objects this
        // buffer keeps editing.
        fValueHandler.setValue(collector, fElements, getSelectedElements());
    }


    @Override
    public void remove(Object aO) {
        // Removes only the first equal element and leaves the selection list as it is.
        fElements.remove(aO);
    }


    @Override
    public void setSelectedElements(Object... object) {
        // Replaces the whole selection: after setSelectedElements(c), a call of
        // setSelectedElements(a, b) leaves [a, b], and a call with no arguments leaves it empty.
        fSelectedElements.clear();
        fSelectedElements.addAll(Arrays.asList(object));
    }
}
