/*
 * Integer value handler that creates an int edit buffer and redeclares getDirtyValue with the same
 * type.
 */
package ch.peldenia.properties.def.handler;

import ch.peldenia.properties.def.buffer.IIntEditBuffer;

public interface IIntValueHandler extends IValueHandler<Integer> {
	Integer getDirtyValue();

	public IIntEditBuffer createEditBuffer();
}
