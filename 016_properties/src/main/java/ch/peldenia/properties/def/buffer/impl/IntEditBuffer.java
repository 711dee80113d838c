/*
 * Buffers an int edit for a value handler: seeded from the handler, replaced by setValue and
 * written with the collector by ok, while canceled does nothing.
 */
package ch.peldenia.properties.def.buffer.impl;

import ch.peldenia.properties.def.buffer.IIntEditBuffer;
import ch.peldenia.properties.def.handler.IIntValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;

public class IntEditBuffer implements IIntEditBuffer {

    private int fNewValue;
    private final IIntValueHandler fHandler;

    public IntEditBuffer(IIntValueHandler handler) {
        fHandler = handler;
        // The handler's value is an object unboxed with intValue(), so a null from the handler
        // makes this constructor throw NullPointerException.
        fNewValue = fHandler.getValue().intValue();
    }

    @Override
    public void canceled() {
    }

    @Override
    public int getDirtyValue() {
        return fNewValue;
    }

    /**
     * @return the current value
     */
    public int getValue() {
        // Reads the handler, not the buffer, so it can differ from getDirtyValue until ok runs.
        return fHandler.getValue();
    }

    @Override
    public void ok(IChangeCollector collector) {

        fHandler.setValue(collector, fNewValue);
    }

    @Override
    public void setValue(int value) {
        fNewValue = value;
    }

}
