package ch.peldenia.css.properties.values.shorthand;

import ch.peldenia.css.parser.EmptyLexicalUnit;
import ch.peldenia.css.parser.ParserUtil;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.CSSUtil;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.properties.ICSSValueContainer;
import ch.peldenia.css.properties.values.AbstractValue;

import java.util.EnumSet;
import java.util.Set;

import org.w3c.css.sac.LexicalUnit;

/**
 * Eine generische Shorthand Klasse.
 */
public class ShorthandValue extends AbstractValue {

	private final CSSProperty[] fSubProperties;

	/**
	 * The first argument makes at least one sub property mandatory. The argument order sets which
	 * sub property may claim a token first.
	 */
	public ShorthandValue(CSSProperty subProperty, CSSProperty... subProperties) {
		if (subProperties == null) {
			throw new IllegalArgumentException("subProperties"); //$NON-NLS-1$
		}
		// The array is copied, so later changes to the caller's varargs array have no effect here.
		this.fSubProperties = new CSSProperty[subProperties.length+1];
		this.fSubProperties[0]=subProperty;
		System.arraycopy(subProperties, 0, this.fSubProperties, 1, subProperties.length);
	}

	/**
	 * Parsed den übergebenen cssValue String
	 */
	@Override
	public boolean parse(ICSSValueContainer valueContainer, String value) {

		return setValue(valueContainer, ParserUtil.parseValue(value));
	}

	/**
	 * Setzt die einzelnen Unterwerte des Shorthands.
	 * Ein leerer Shorthand setzt alle Unterwerte zurück.
	 * Jeder Wert wird anhand der CSSProperty interpretiert. Für Werte, die gleich gesetzt werden dürfen, wie px und em muss
	 * vor der Einzeltyp Property gesetzt sein.
	 */
	@Override
	public boolean setValue(ICSSValueContainer valueContainer, LexicalUnit unit) {

		// Leerer Shorthand: alle Unterwerte zuruecksetzen
		if(unit instanceof EmptyLexicalUnit){
			// The same empty unit is passed to every sub property, which resets each one.
			for (CSSProperty subProperty : fSubProperties) {
				valueContainer.getOrCreateAndPutCSSValue(subProperty).setValue(valueContainer, unit);
			}
			return true;
		}
		
		// Each token goes to the first sub property that is still unclaimed and accepts it. A
		// token no sub property accepts is skipped.
		LexicalUnit value = unit;
		// Die bereits verwendeten properties
		Set<CSSProperty> handledProperties = EnumSet.noneOf(CSSProperty.class);
		// jeder Wert wird der ersten noch freien property zugewiesen, die ihn
		// akzeptiert
		do {
			for (CSSProperty subProperty : fSubProperties) {
				// bereits gesetzte properties ueberspringen
				if(handledProperties.contains(subProperty)){
					continue;
				}
				ICSSValue cssSubValue = valueContainer.getOrCreateAndPutCSSValue(subProperty);

				boolean success = cssSubValue.setValue(valueContainer, value);
				if (success) {
					handledProperties.add(subProperty);
					break;

				}
			}
			// The loop stops only after the last token has been offered.
			if (value.getNextLexicalUnit() == null) {
				return true;
			}

			value = value.getNextLexicalUnit();
		} while (true);
	}

	@Override
	protected String getInternalValueAsCSSString(ICSSValue.ICSSValueAsStringContext context) {
		StringBuilder builder = new StringBuilder();
		
		int propertiesWritten=0;
		
		for (int i = 0; i < this.fSubProperties.length; i++) {
			CSSProperty subProperty = this.fSubProperties[i];
			// ONLY ADD IF NOT ALLREADY HANDLED
			if(context.isHandled(subProperty)){
				continue;
			}
			String valueAsString = context.getValueAsCSSString(subProperty);
			// empty values are not written
			if(valueAsString.isEmpty()){
				continue;
			}
			// multi values are not written
			if(CSSUtil.isMultiValue(valueAsString)){
				continue;
			}
			// A space goes only between written values, so skipped entries leave no double spaces.
			if(++propertiesWritten > 1) {
				builder.append(" "); //$NON-NLS-1$
			}
			builder.append(valueAsString);
			// Marking the property handled keeps later writers from writing it again.
			context.addHandled(subProperty);
		}

		return builder.toString();
	}

}
