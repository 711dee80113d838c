package ch.peldenia.css.properties;

import java.util.Collection;

import org.w3c.css.sac.LexicalUnit;

/**
 * A property value that can be filled from a SAC lexical unit or from a string, and written back
 * as CSS text.
 */
public interface ICSSValue {

	/**
	 * Sets this value from a lexical unit
	 * 
	 * @param container the container where the value is set
	 * @param value     the value to be set
	 */
	boolean setValue(ICSSValueContainer container, LexicalUnit value);
	
	/**
	 * Parses a String to an ICSSValue object
	 * 
	 * @param container the container where the value is set
	 * @param valueAsString the String that should be parsed
	 * 
	 * @return true if everything was all right
	 */
	boolean parse(ICSSValueContainer container, String valueAsString);
	
	/**
	 * Converts this value to a readable String for a CSSProperty
	 */
	String getValueAsString(ICSSValueAsStringContext context);
	
	/**
	 * This lets a value read the CSS text of other properties and record which properties it has
	 * already covered.
	 */
	public interface ICSSValueAsStringContext{
		public String getValueAsCSSString(CSSProperty property);
		public void addHandled(CSSProperty property);
		public void addHandledAll(Collection<CSSProperty> properties);
		public boolean isHandled(CSSProperty property);
	}

}
