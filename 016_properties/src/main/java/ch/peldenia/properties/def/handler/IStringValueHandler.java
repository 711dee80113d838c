/*
 * String value handler that also creates its string edit buffer.
 */
package ch.peldenia.properties.def.handler;

import ch.peldenia.properties.def.buffer.IStringEditBuffer;

public interface IStringValueHandler extends IValueHandler<String> {
	public IStringEditBuffer createEditBuffer();
}
