/*
 * Holds a background position as a horizontal and a vertical size; each size is either a keyword
 * from the shared resolver or a measured size read by ParserUtil.extractSize. A parse reads one or
 * two lexical units. When it reads two, it unlinks the second from the chain, so whatever walks
 * the chain next does not see it again.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.parser.ParserUtil;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.properties.ICSSValueContainer;
import ch.peldenia.css.properties.enums.BackgroundPosition;
import ch.peldenia.css.properties.enums.CSSEnumResolverFactory;
import ch.peldenia.css.properties.enums.ICSSEnumResolver;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.properties.values.util.KeywordSize;

import com.steadystate.css.parser.LexicalUnitImpl;

import org.w3c.css.sac.LexicalUnit;

public final class BackgroundPositionValue extends AbstractValue
{
	public static final ICSSEnumResolver<BackgroundPosition> sResolver = CSSEnumResolverFactory.createReflectionResolver(BackgroundPosition.class);

	private ISize fHorizontal;

	private ISize fVeritcal;

	public BackgroundPositionValue()
	{
		this.fHorizontal = createNullValue();
		this.fVeritcal = createNullValue();
	}

	public ISize getHorizontal()
	{
		return this.fHorizontal;
	}

	public ISize getVertical()
	{
		return this.fVeritcal;
	}

	/**
	 * An empty string resets both parts and succeeds without calling the parser.
	 */
	public boolean parse(ICSSValueContainer valueContainer, String value)
	{
		if (value.isEmpty())
		{
			this.fHorizontal = createNullValue();
			this.fVeritcal = createNullValue();
			return true;
		}
		return setValue(valueContainer, ParserUtil.parseValue(value));
	}

	public void setHorizontal(ISize parseSize)
	{
		this.fHorizontal = parseSize;
	}

	/**
	 * Example: the units left top give horizontal left and vertical top, while a single 10px gives
	 * horizontal 10px and a reset vertical. A failed first unit returns false and leaves both
	 * parts unchanged.
	 */
	public boolean setValue(ICSSValueContainer valueContainer, LexicalUnit value)
	{
		ISize temp = ParserUtil.extractSize(value, sResolver);
		if (temp == null)
		{
			return false;
		}
		else
		{
			this.fHorizontal = temp;
		}

		LexicalUnit nextUnit = value.getNextLexicalUnit();
		if (nextUnit == null)
		{
			this.fVeritcal = createNullValue();
			return true;
		}

		temp = ParserUtil.extractSize(nextUnit, sResolver);
		if (temp == null)
		{
			// A failed second unit undoes the horizontal part just set but leaves the vertical
			// part as it was.
			this.fHorizontal = createNullValue();
			return false;
		}
		else
		{
			// consume the vertical unit by unlinking it from the chain
			LexicalUnitImpl p = (LexicalUnitImpl) value;
			// setNextLexicalUnit exists only on LexicalUnitImpl, so value must come from that
			// parser implementation for the cast above to succeed.
			LexicalUnit next = nextUnit.getNextLexicalUnit();
			p.setNextLexicalUnit(next);
			this.fVeritcal = temp;
		}


		return true;
	}

	public void setVertical(ISize size)
	{
		this.fVeritcal = size;
	}

	@Override
	protected String getInternalValueAsCSSString(ICSSValueAsStringContext context)
	{
		StringBuilder result = new StringBuilder(16);

		String horizontal = this.fHorizontal.asString();

		String vertical = this.fVeritcal.asString();

		result.append(horizontal);
		// A vertical part whose string is empty is left out together with its space, so horizontal
		// "left" with an empty vertical gives "left".
		if (!vertical.isEmpty())
		{
			result.append(" ").append(this.fVeritcal.asString());
		}
		return result.toString();
	}

	private KeywordSize<BackgroundPosition> createNullValue()
	{
		return KeywordSize.create(BackgroundPosition.nullValue);
	}
}
