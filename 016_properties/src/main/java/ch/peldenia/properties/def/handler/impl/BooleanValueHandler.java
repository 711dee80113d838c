/*
 * Base boolean handler that creates one BooleanEditBuffer lazily and returns that same buffer on
 * every later createEditBuffer or getEditBuffer call. The dirty value is read from and written to
 * that buffer, so getDirtyValue and setDirtyValue need createEditBuffer to have run first.
 * Subclasses supply setValue.
 */
package ch.peldenia.properties.def.handler.impl;

import ch.peldenia.properties.def.buffer.IBooleanEditBuffer;
import ch.peldenia.properties.def.buffer.impl.BooleanEditBuffer;
import ch.peldenia.properties.def.handler.IBooleanValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;

public abstract class BooleanValueHandler implements IBooleanValueHandler
{
	private IBooleanEditBuffer fBooleanEditBuffer;

	@Override
	public IBooleanEditBuffer createEditBuffer()
	{
		if ( fBooleanEditBuffer == null )
		{
			fBooleanEditBuffer = new BooleanEditBuffer( this );
		}
		return fBooleanEditBuffer;
	}

	@Override
	public Boolean getDirtyValue()
	{
		return fBooleanEditBuffer.getDirtyValue();
	}

	public IBooleanEditBuffer getEditBuffer()
	{
		return createEditBuffer();
	}

	/**
	 * Method to set the Editbuffer. Not for clients
	 */
	public void setDirtyValue( boolean aValue )
	{
		fBooleanEditBuffer.setValue( aValue );
	}

	@Override
	public abstract void setValue( IChangeCollector cchCol, Boolean aValue );

}
