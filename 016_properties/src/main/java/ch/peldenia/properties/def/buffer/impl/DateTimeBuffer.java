/*
 * Keeps a pending Date for a value handler: seeded from the handler, replaced by setValue and
 * written with the collector by ok, while canceled changes nothing.
 */
package ch.peldenia.properties.def.buffer.impl;

import ch.peldenia.properties.def.buffer.IDateTimeBuffer;
import ch.peldenia.properties.def.handler.IDateTimeValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.util.assertion.Assert;

import java.util.Date;

public class DateTimeBuffer implements IDateTimeBuffer {

    private final IDateTimeValueHandler fHandler;
    private Date fNewValue;

    public DateTimeBuffer(IDateTimeValueHandler handler) {
        fHandler = handler;
        fNewValue = fHandler.getValue();
    }

    @Override
    public void canceled() {
    }

    public Date getNewValue() {
        return fNewValue;
    }

    /**
     * Returns the handler's value, not the buffer; the pending date is read through getNewValue.
     */
    @Override
    public Date getValue() {
        return fHandler.getValue();
    }

    @Override
    public void ok(IChangeCollector collector) {
        fHandler.setValue(collector, fNewValue);
    }

    @Override
    public void setValue(Date aValue) {
        // The argument goes through Assert.assertParamNotNull before it replaces the pending date;
        // the seed taken from the handler in the constructor has no such check.
        Assert.assertParamNotNull(aValue);
        fNewValue = aValue;
    }
}
