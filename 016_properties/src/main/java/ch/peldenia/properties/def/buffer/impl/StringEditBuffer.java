/*
 * Buffers a string edit for a value handler: seeded from the handler, replaced by setValue and
 * written with the collector by ok, while canceled does nothing.
 */
package ch.peldenia.properties.def.buffer.impl;

import ch.peldenia.properties.def.buffer.IStringEditBuffer;
import ch.peldenia.properties.def.handler.IStringValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.util.assertion.Assert;

public class StringEditBuffer implements IStringEditBuffer {

    /**
     * Public and not final, so ok and getValue use whichever handler the field holds when they are
     * called.
     */
    public IStringValueHandler fHandler;
    private String fNewValue;

    public StringEditBuffer(IStringValueHandler handler) {
        fHandler = handler;
        fNewValue = fHandler.getValue();
    }

    @Override
    public void canceled() {
    }

    @Override
    public String getDirtyValue() {
        return fNewValue;
    }

    @Override
    public String getValue() {
        // Reads the handler, not the buffer; the pending text comes from getDirtyValue.
        return fHandler.getValue();
    }

    @Override
    public void ok(IChangeCollector collector) {
        fHandler.setValue(collector, fNewValue);
    }

    @Override
    public void setValue(String value) {
        // The argument goes through Assert.assertParamNotNull before it replaces the pending text;
        // the initial value from the handler has no such check.
        Assert.assertParamNotNull(value);
        fNewValue = value;
    }
}
