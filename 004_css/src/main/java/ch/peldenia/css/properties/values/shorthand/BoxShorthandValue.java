package ch.peldenia.css.properties.values.shorthand;

import ch.peldenia.css.parser.ParserUtil;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.properties.ICSSValueContainer;
import ch.peldenia.css.properties.values.AbstractValue;

import org.w3c.css.sac.LexicalUnit;

/**
 * Shorthand Property für Box.<br>
 * Ordnet den Top/Rigth/Bottom/Left Properties basierend auf der Anzahl der
 * zugewiesenen Werte zu.<br>
 * Die Zuordnung basiert auf dem Klock Prinzip.<br>
 * Die Schreibrichtung ist nicht berücksichtigt.
 */
public class BoxShorthandValue extends AbstractValue implements ICSSValue {

	private final CSSProperty fTop;

	private final CSSProperty fRight;

	private final CSSProperty fBottom;

	private final CSSProperty fLeft;

	/**
	 * The four properties are the targets in the CSS clockwise order top, right, bottom, left,
	 * which is also the order in which setValue fills them.
	 */
	public BoxShorthandValue(CSSProperty top, CSSProperty right, CSSProperty bottom, CSSProperty left) {
		this.fTop = top;
		this.fRight = right;
		this.fBottom = bottom;
		this.fLeft = left;
	}

	/**
	 * Parsed den übergebenen cssValue String
	 */
	@Override
	public boolean parse(ICSSValueContainer valueContainer, String value) {

		return setValue(valueContainer, ParserUtil.parseValue(value));
	}

	/**
	 * Setzt den Wert der Shorthand basierend auf Anzahl der zur verfügung
	 * stehenden Werte.
	 */
	@Override
	public boolean setValue(ICSSValueContainer valueContainer, LexicalUnit unit) {

		// unit must not be null, because the next token is read from it straight away.
		LexicalUnit firstValue = unit;
		LexicalUnit secondValue = firstValue.getNextLexicalUnit();
		// At least 1 value
		// Set for all the same value

		boolean success = valueContainer.getOrCreateAndPutCSSValue(fTop).setValue(valueContainer, firstValue);
		// If top rejects the first value, false is returned before right, bottom or left are
		// touched.
		if (!success) {
			return false;
		}
		// if only one value set it for all
		if (secondValue == null) {
			// With one value, the results for right, bottom and left are ignored and true is
			// returned.
			valueContainer.getOrCreateAndPutCSSValue(fRight).setValue(valueContainer, firstValue);
			valueContainer.getOrCreateAndPutCSSValue(fBottom).setValue(valueContainer, firstValue);
			valueContainer.getOrCreateAndPutCSSValue(fLeft).setValue(valueContainer, firstValue);
			return true;
		}
		// at least 2 values
		// first value for top and bottom, second for right and left

		success = valueContainer.getOrCreateAndPutCSSValue(fRight).setValue(valueContainer, secondValue);
		// If right rejects the second value, right falls back to the first value.
		if (!success) {
			valueContainer.getOrCreateAndPutCSSValue(fRight).setValue(valueContainer, firstValue);
		}

		LexicalUnit thirdValue = secondValue.getNextLexicalUnit();
		if (thirdValue == null) {
			// Two values: bottom takes the top value and left takes the right value, as in "1px
			// 2px".
			valueContainer.getOrCreateAndPutCSSValue(fBottom).setValue(valueContainer, firstValue);
			valueContainer.getOrCreateAndPutCSSValue(fLeft).setValue(valueContainer, secondValue);
			return true;
		}

		// at least 3 values
		// first for top, second for right, thrid for bottom, and second for
		// left
		success = valueContainer.getOrCreateAndPutCSSValue(fBottom).setValue(valueContainer, thirdValue);
		if (!success) {
			valueContainer.getOrCreateAndPutCSSValue(fBottom).setValue(valueContainer, firstValue);
		}

		LexicalUnit fourthValue = thirdValue.getNextLexicalUnit();
		if (fourthValue == null) {
			// Three values: left takes the second value, so "1px 2px 3px" gives left 2px.
			valueContainer.getOrCreateAndPutCSSValue(fLeft).setValue(valueContainer, secondValue);
			return true;
		}
		// at least 4 values
		// first top, second right, third bottom, fourth left. ignore all other
		// values
		success = valueContainer.getOrCreateAndPutCSSValue(fLeft).setValue(valueContainer, fourthValue);
		if (!success) {
			valueContainer.getOrCreateAndPutCSSValue(fLeft).setValue(valueContainer, firstValue);
		}
		// Tokens after the fourth are ignored. True is returned even when a side used the fallback
		// to the first value.
		return true;
	}

	@Override
	protected String getInternalValueAsCSSString(ICSSValueAsStringContext context) {
		String topValue = context.getValueAsCSSString(fTop);
		String bottomValue = context.getValueAsCSSString(fBottom);

		String rightValue = context.getValueAsCSSString(fRight);
		String leftValue = context.getValueAsCSSString(fLeft);

		// Shorthand is only written if all four positions have a value
		if (topValue.isEmpty() || bottomValue.isEmpty() || rightValue.isEmpty() || leftValue.isEmpty()) {
			return "";
		}

		// Sides are marked handled only when all four have a value. Otherwise they stay unhandled
		// for other writers.
		context.addHandled(fTop);
		context.addHandled(fBottom);
		context.addHandled(fRight);
		context.addHandled(fLeft);

		StringBuilder builder = new StringBuilder();
		builder.append(topValue);

		// if the left and the right are the same, we drop at least one
		// value
		if (rightValue.equals(leftValue)) {
			// all 4 are the same. only top is used
			if (topValue.equals(rightValue) && topValue.equals(bottomValue)) {
				return builder.toString();
			}

			// Right equals left. Examples: "1px 2px 3px 2px" gives "1px 2px 3px", "1px 2px 1px
			// 2px" gives "1px 2px", and four 1px give "1px".
			builder.append(" ").append(rightValue);

			// if the top bottom value are the same, only the left rigth are
			// written
			if (!topValue.equals(bottomValue)) {
				builder.append(" ").append(bottomValue);
			}
		}
		// all different values
		else {
			// Right differs from left, so all four are written even if top equals bottom.
			builder.append(" ").append(rightValue).append(" ").append(bottomValue).append(" ").append(leftValue);
		}

		return builder.toString();
	}
}
