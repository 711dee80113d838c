/*
 * Hook to rewrite a property's string form given the property and its value. NullConvertion
 * returns the string unchanged and is shared as one instance.
 */
package ch.peldenia.css.properties;

public interface ICSSValueToStringConverter {

	String convert(CSSProperty property, ICSSValue value, String valueAsString);
	
	public static class NullConvertion implements ICSSValueToStringConverter{

		public static final ICSSValueToStringConverter instance = new NullConvertion();
		
		@Override
		public String convert(CSSProperty property, ICSSValue value,
				String valueAsString) {
			return valueAsString;
		}
		
	}

}
