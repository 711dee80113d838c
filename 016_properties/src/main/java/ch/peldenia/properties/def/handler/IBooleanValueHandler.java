/*
 * Boolean value handler that can also create its boolean edit buffer.
 */
package ch.peldenia.properties.def.handler;

import ch.peldenia.properties.def.buffer.IBooleanEditBuffer;

public interface IBooleanValueHandler extends IValueHandler<Boolean>
{
	public IBooleanEditBuffer createEditBuffer();
}
