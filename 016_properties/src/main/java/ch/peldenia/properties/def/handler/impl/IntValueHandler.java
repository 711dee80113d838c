/*
 * Integer value handler that hands out an edit buffer bound to itself and reads the pending dirty
 * value back from it; subclasses decide how a new value is applied.
 */
package ch.peldenia.properties.def.handler.impl;

import ch.peldenia.properties.def.buffer.IIntEditBuffer;
import ch.peldenia.properties.def.buffer.impl.IntEditBuffer;
import ch.peldenia.properties.def.handler.IIntValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;

public abstract class IntValueHandler implements IIntValueHandler {
	private IIntEditBuffer fIntEditBuffer;

	@Override
	public IIntEditBuffer createEditBuffer() {
		// Each call replaces the stored buffer, so later reads see only the newest one.
		fIntEditBuffer = new IntEditBuffer(this);
		return fIntEditBuffer;
	}

	/**
	 * createEditBuffer must run first; otherwise the field is still null and this throws
	 * NullPointerException.
	 */
	@Override
	public Integer getDirtyValue() {
		return fIntEditBuffer.getDirtyValue();
	}

	@Override
	public abstract void setValue(IChangeCollector col, Integer aNewValue);
}
