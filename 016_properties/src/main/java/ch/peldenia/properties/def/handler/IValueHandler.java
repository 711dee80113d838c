/*
 * Generic handler contract: get a value, set one through a change collector, and get its dirty
 * value.
 */
package ch.peldenia.properties.def.handler;

import ch.peldenia.properties.dsl.IChangeCollector;

public interface IValueHandler<T>
{
	T getValue();

	void setValue( IChangeCollector col, T value );

	T getDirtyValue();
}
