/*
 * Base list handler whose createEditBuffer returns a new ListEditBuffer on each call without
 * keeping it; the other list methods are left to subclasses.
 */
package ch.peldenia.properties.def.handler.impl;

import ch.peldenia.properties.def.buffer.IListEditBuffer;
import ch.peldenia.properties.def.buffer.impl.ListEditBuffer;
import ch.peldenia.properties.def.handler.IListValueHandler;

public abstract class ListValueHandler implements IListValueHandler
{
	@Override
	public IListEditBuffer createEditBuffer()
	{
		return new ListEditBuffer( this );
	}
}
