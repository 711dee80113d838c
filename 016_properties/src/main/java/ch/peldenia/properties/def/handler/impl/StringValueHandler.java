/*
 * Base string handler: createEditBuffer replaces the stored StringEditBuffer with a new one on
 * each call, and getDirtyValue reads from the most recent buffer, so one must be created first.
 */
package ch.peldenia.properties.def.handler.impl;

import ch.peldenia.properties.def.buffer.IStringEditBuffer;
import ch.peldenia.properties.def.buffer.impl.StringEditBuffer;
import ch.peldenia.properties.def.handler.IStringValueHandler;

public abstract class StringValueHandler implements IStringValueHandler {
	private IStringEditBuffer fStringEditBuffer;

	@Override
	public IStringEditBuffer createEditBuffer() {
		fStringEditBuffer = new StringEditBuffer(this);
		return fStringEditBuffer;
	}

	@Override
	public String getDirtyValue() {
		return fStringEditBuffer.getDirtyValue();
	}
}
