/*
 * Buffers one ILabelEnum choice for a selection value handler, seeded from the handler, replaced
 * by setValue and written with the collector by ok; canceled does nothing.
 */
package ch.peldenia.properties.def.buffer.impl;

import ch.peldenia.properties.def.buffer.ISelectionBuffer;
import ch.peldenia.properties.def.handler.ISelectionValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.ui.util.ILabelEnum;
import ch.peldenia.util.assertion.Assert;

public class SelectionEditBuffer implements ISelectionBuffer {

    private final ISelectionValueHandler fHandler;
    private ILabelEnum fNewValue;

    public SelectionEditBuffer(ISelectionValueHandler handler) {
        fHandler = handler;
        fNewValue = fHandler.getValue();
    }

    @Override
    public void canceled() {
    }

    /**
     * Returns the pending choice, not the handler's value.
     */
    public ILabelEnum getValue() {
        return fNewValue;
    }

    @Override
    public void ok(IChangeCollector collector) {
        fHandler.setValue(collector, fNewValue);
    }

    @Override
    public void setValue(ILabelEnum value) {
        Assert.assertParamNotNull(value);
        fNewValue = value;
        // Unlike the commit in ok, the handler hears of each new choice at once through
        // valueChanged, before ok runs.
        fHandler.valueChanged(value);
    }
}
