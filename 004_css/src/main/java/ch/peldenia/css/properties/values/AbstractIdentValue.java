/*
 * Holds a property value that is one keyword constant of an enum. Text goes through
 * ParserUtil.parseValue into setValue, which resolves the lexical unit against the resolver. The
 * resolver also supplies the null and default constants, and the stored constant is written back
 * through its CSS name.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.parser.EmptyLexicalUnit;
import ch.peldenia.css.parser.ParserUtil;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.properties.ICSSValueContainer;
import ch.peldenia.css.properties.enums.CSSEnumResolverFactory;
import ch.peldenia.css.properties.enums.ICSSEnum;
import ch.peldenia.css.properties.enums.ICSSEnumResolver;

import org.w3c.css.sac.LexicalUnit;

public class AbstractIdentValue<T extends Enum<T>> extends AbstractValue implements ICSSValue
{
	private final ICSSEnumResolver<T> fResolver;

	private T fValue;


	public AbstractIdentValue(Class<T> enumType)
	{
		this(CSSEnumResolverFactory.createReflectionResolver(enumType));
	}

	/**
	 * Starts at the resolver's null value, so a constant is stored from construction on.
	 */
	public AbstractIdentValue(ICSSEnumResolver<T> resolver)
	{
		this.fResolver = resolver;
		this.fValue = this.fResolver.getNullValue();
	}

	public T getDefaultValue()
	{
		return this.fResolver.getDefaultValue();
	}

	public T getValue()
	{
		return this.fValue;
	}

	@Override
	public boolean parse(ICSSValueContainer valueContainer, String value)
	{
		return setValue(valueContainer, ParserUtil.parseValue(value));
	}

	/**
	 * An EmptyLexicalUnit clears the value to the null constant and counts as success. A unit the
	 * resolver cannot match returns false and keeps the previous constant.
	 */
	@Override
	public boolean setValue(ICSSValueContainer valueContainer, LexicalUnit value)
	{
		if (value instanceof EmptyLexicalUnit)
		{
			this.fValue = this.fResolver.getNullValue();
			return true;
		}
		T temp = ParserUtil.extractIdentValue(this.fResolver, value);

		if (temp != null)
		{
			this.fValue = temp;
			return true;
		}

		return false;
	}

	/**
	 * Stores the value without checks. The string conversion casts it to ICSSEnum and calls it, so
	 * it must be a non-null constant of an enum that implements ICSSEnum.
	 */
	public void setValue(T value)
	{
		this.fValue = value;
	}

	@Override
	protected String getInternalValueAsCSSString(ICSSValueAsStringContext context)
	{
		return ((ICSSEnum<?>) this.fValue).getCSSName();
	}
}
