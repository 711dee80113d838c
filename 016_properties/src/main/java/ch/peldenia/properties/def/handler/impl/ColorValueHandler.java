/*
 * Base color handler whose createEditBuffer builds a new ColorEditBuffer on each call and keeps
 * only the latest in a field; everything else is left to subclasses.
 */
package ch.peldenia.properties.def.handler.impl;

import ch.peldenia.properties.def.buffer.IColorEditBuffer;
import ch.peldenia.properties.def.buffer.impl.ColorEditBuffer;
import ch.peldenia.properties.def.handler.IColorValueHandler;

public abstract class ColorValueHandler implements IColorValueHandler
{
	private ColorEditBuffer fBuffer;

	@Override
	public IColorEditBuffer createEditBuffer()
	{
		fBuffer = new ColorEditBuffer( this );
		return fBuffer;
	}
}
