/*
 * Base for property values: getValueAsString hands the context straight to the abstract
 * getInternalValueAsCSSString, which each subclass implements to render its stored value.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.ICSSValue;

public abstract class AbstractValue implements ICSSValue
{
	public AbstractValue()
	{
	}

	@Override
	public String getValueAsString(ICSSValueAsStringContext context)
	{
		return getInternalValueAsCSSString(context);
	}

	protected abstract String getInternalValueAsCSSString(ICSSValueAsStringContext context);

}
