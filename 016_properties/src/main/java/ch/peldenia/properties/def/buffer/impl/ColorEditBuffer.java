/*
 * Holds a pending colour for a value handler, seeded from the handler's current object;
 * setCurrentObject replaces it and ok hands it with the collector to the handler's setValue. The
 * colour is kept as a plain Object with no type check, and canceled leaves the handler as it was.
 */
package ch.peldenia.properties.def.buffer.impl;

import ch.peldenia.properties.def.buffer.IColorEditBuffer;
import ch.peldenia.properties.def.handler.IColorValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;

public class ColorEditBuffer implements IColorEditBuffer {

    private final IColorValueHandler fHandler;
    private Object fColor;

    public ColorEditBuffer(IColorValueHandler handler) {
        fHandler = handler;
        fColor = fHandler.getCurrentObject();
    }

    @Override
    public void canceled() {
    }

    public Object getCurrentObject() {
        return fColor;
    }

    @Override
    public void ok(IChangeCollector collector) {
        fHandler.setValue(collector, fColor);
    }

    @Override
    public void setCurrentObject(Object colorObject) {

        fColor = colorObject;
    }

}
