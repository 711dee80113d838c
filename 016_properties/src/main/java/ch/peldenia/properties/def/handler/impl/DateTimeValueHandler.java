/*
 * Base date handler where createBuffer builds a fresh DateTimeBuffer on each call and keeps the
 * latest one. getDirtyValue returns that buffer's new value, so createBuffer must be called first;
 * subclasses implement setValue.
 */
package ch.peldenia.properties.def.handler.impl;

import ch.peldenia.properties.def.buffer.IDateTimeBuffer;
import ch.peldenia.properties.def.buffer.impl.DateTimeBuffer;
import ch.peldenia.properties.def.handler.IDateTimeValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;

import java.util.Date;

public abstract class DateTimeValueHandler implements IDateTimeValueHandler {
	private DateTimeBuffer fBuffer;

	@Override
	public IDateTimeBuffer createBuffer() {
		fBuffer = new DateTimeBuffer(this);
		return fBuffer;
	}

	@Override
	public Date getDirtyValue() {
		return fBuffer.getNewValue();
	}

	@Override
	public abstract void setValue(IChangeCollector col, Date aNewValue);
}
