/*
 * Color handler contract, not extending the generic value handler, exposing current, null and
 * non-color objects, string conversion, setting and edit buffer creation.
 */
package ch.peldenia.properties.def.handler;

import ch.peldenia.properties.def.buffer.IColorEditBuffer;
import ch.peldenia.properties.dsl.IChangeCollector;

import java.util.List;

public interface IColorValueHandler
{
	Object getCurrentObject();

	void setValue( IChangeCollector col, Object aSelection );

	Object getNullObject();

	List<Object> getNonColorObjets();

	String convertToString( Object aBackground );

	public IColorEditBuffer createEditBuffer();
}
