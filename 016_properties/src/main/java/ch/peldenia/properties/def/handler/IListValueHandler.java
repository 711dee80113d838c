package ch.peldenia.properties.def.handler;

import ch.peldenia.properties.def.buffer.IListEditBuffer;
import ch.peldenia.properties.dsl.IChangeCollector;

import java.util.Collection;

public interface IListValueHandler
{
	Collection<?> getElements();

	Collection<?> getSelectedElements();

	String convertToString( Object aElement );

	/**
	 * Gets both the new and the previous selection; the enum subclass uses only the first new
	 * element.
	 */
	void setValue( IChangeCollector col, Collection<?> aSelection, Collection<?> aOldSelection );

	public IListEditBuffer createEditBuffer();
}
