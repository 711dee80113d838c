/*
 * Buffers a boolean edit for a value handler: the constructor seeds the buffer from the handler,
 * setValue changes only the buffer, and ok passes the buffered value with the collector to the
 * handler's setValue. canceled does nothing, and only ok writes to the handler.
 */
package ch.peldenia.properties.def.buffer.impl;

import ch.peldenia.properties.def.buffer.IBooleanEditBuffer;
import ch.peldenia.properties.def.handler.IBooleanValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;

public class BooleanEditBuffer implements IBooleanEditBuffer {

    private boolean fNewValue;
    private final IBooleanValueHandler fHandler;

    public BooleanEditBuffer(IBooleanValueHandler handler) {
        fHandler = handler;
        fNewValue = fHandler.getValue();
    }

    @Override
    public void canceled() {
    }

    @Override
    public Boolean getDirtyValue() {
        return fNewValue;
    }


    /**
     * Reads the handler, not the buffer, so it differs from getDirtyValue until ok writes the
     * edit.
     */
    public boolean getValue() {
        return fHandler.getValue();
    }

    @Override
    public void ok(IChangeCollector collector) {
        fHandler.setValue(collector, fNewValue);
    }

    @Override
    public void setValue(boolean value) {
        fNewValue = value;
    }
}
