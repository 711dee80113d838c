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
	 * Gets all elements and the selection; the enum subclass uses only the first selected
	 * element.
	 */
	void setValue( IChangeCollector col, Collection<?> aElements, Collection<?> aSelection );

	public IListEditBuffer createEditBuffer();
}
