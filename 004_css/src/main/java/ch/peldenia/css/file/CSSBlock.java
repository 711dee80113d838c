/*
 * Holds one declaration block as an enum-keyed map from CSS property to a value object that is
 * created on demand. Setting a value creates the value object, and the value objects of every
 * shorthand above the property, then has the value parse the text with this block as its
 * container. Printing walks the properties with one shared context, so properties that an earlier
 * value marked as handled are not printed again. A converter may rewrite each rendered string, and
 * empty results are dropped.
 */
package ch.peldenia.css.file;

import ch.peldenia.css.print.CSSInlineStylePrinter;
import ch.peldenia.css.print.ICSSBlockPrinter;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.properties.ICSSValueContainer;
import ch.peldenia.css.properties.ICSSValueToStringConverter;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class CSSBlock implements ICSSBlock, ICSSValueContainer {

	/**
	 * EnumMap iterates in the declaration order of CSSProperty, which fixes the order used by
	 * copyTo and print.
	 */
	private final Map<CSSProperty, ICSSValue> fProperties = new EnumMap<CSSProperty, ICSSValue>(CSSProperty.class);

	public void clear() {
		fProperties.clear();
	}

	/**
	 * Renders each value to text with the null converter and reparses it into the target through
	 * setValue, so the target's own value objects do the parsing. Properties that render empty are
	 * not copied.
	 */
	public void copyTo(CSSBlock block) {
		for (CSSProperty property : fProperties.keySet()) {
			final String valueAsCSSString = getValueAsString(property);
			if (valueAsCSSString.isEmpty()) {
				continue;
			}
			block.setValue(property, valueAsCSSString);
		}
	}

	/**
	 * A missing value is created, stored, and then its shorthand chain is created. An existing
	 * value is returned as is, so repeated calls add nothing.
	 */
	public ICSSValue getOrCreateAndPutCSSValue(CSSProperty property) {
		ICSSValue cssValue = getValue(property);
		if (cssValue == null) {
			cssValue = property.createValueInstance();
			fProperties.put(property, cssValue);
			addShortHandIfNeccessary(property);
		}
		return cssValue;
	}

	public Collection<CSSProperty> getProperties() {
		return fProperties.keySet();
	}

	public String getValueAsString(CSSProperty property) {
		return getValueAsCSSString(property, ICSSValueToStringConverter.NullConvertion.instance);
	}

	/**
	 * The caller chooses T, so a wrong T fails with ClassCastException at the caller's assignment.
	 * Asking for an absent property also adds it to the block.
	 */
	@SuppressWarnings("unchecked")
	public <T extends ICSSValue> T getValueObject(CSSProperty property) {
		return (T) getOrCreateAndPutCSSValue(property);
	}

	public String print() {
		final ICSSBlockPrinter inlinePrinter = new CSSInlineStylePrinter();
		print(inlinePrinter, ICSSValueToStringConverter.NullConvertion.instance);
		return inlinePrinter.getResult();
	}

	public void print(final ICSSBlockPrinter printer, final ICSSValueToStringConverter converter) {
		// One context serves the whole loop, so handled marks set while rendering one property
		// suppress later properties.
		AsStringContext context = new AsStringContext(converter);
		for (CSSProperty property : fProperties.keySet()) {
			if (context.isHandled(property)) {
				continue;
			}
			String valuePart = getValueAsString(property, context, converter);
			if (valuePart.isEmpty()) {
				continue;
			}
			printer.printPropery(property, valuePart);
		}
	}

	public void setValue(CSSProperty propertyName, String value) {
		ICSSValue cssValue = getOrCreateAndPutCSSValue(propertyName);
		cssValue.parse(this, value);
	}

	/**
	 * Walks the shorthand chain depth-first, so every shorthand above the property, at any depth,
	 * gets a value object.
	 */
	private void addShortHandIfNeccessary(CSSProperty property) {
		for (CSSProperty shorthand : property.getShorthands()) {
			getOrCreateAndPutCSSValue(shorthand);
			addShortHandIfNeccessary(shorthand);
		}
	}

	private ICSSValue getValue(CSSProperty propertyName) {
		return fProperties.get(propertyName);
	}

	/**
	 * A fresh context per call means nothing is skipped as handled.
	 */
	private String getValueAsCSSString(CSSProperty property, ICSSValueToStringConverter converter) {
		return getValueAsString(property, new AsStringContext(converter), converter);
	}

	/**
	 * A missing property yields "" rather than null. Otherwise the value's own rendering is only a
	 * suggestion that the converter may replace.
	 */
	private String getValueAsString(CSSProperty property, ICSSValue.ICSSValueAsStringContext context,
			ICSSValueToStringConverter converter) {
		ICSSValue value = getValue(property);
		if (value == null) {
			return "";
		}
		String suggestion = value.getValueAsString(context);
		return converter.convert(property, value, suggestion);
	}

	/**
	 * Non-static, so a value can look up another property through getValueAsCSSString, which
	 * re-enters the block with the same context and converter.
	 */
	private class AsStringContext implements ICSSValue.ICSSValueAsStringContext {

		private final Set<CSSProperty> fHandledProperties = EnumSet.noneOf(CSSProperty.class);
		private final ICSSValueToStringConverter fConverter;

		public AsStringContext(ICSSValueToStringConverter converter) {
			fConverter = converter;
		}

		public void addHandled(CSSProperty property) {
			fHandledProperties.add(property);
		}

		public void addHandledAll(Collection<CSSProperty> handlesProperties) {
			fHandledProperties.addAll(handlesProperties);
		}

		public String getValueAsCSSString(CSSProperty property) {
			return CSSBlock.this.getValueAsString(property, this, fConverter);
		}

		public boolean isHandled(CSSProperty subProperty) {
			return fHandledProperties.contains(subProperty);
		}

	}

}
