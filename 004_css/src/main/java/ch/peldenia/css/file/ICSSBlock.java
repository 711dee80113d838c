/*
 * Contract of a CSS declaration block: read and write property values as text or as typed objects,
 * clear them, and print them either inline or through a given printer and converter.
 */
package ch.peldenia.css.file;

import ch.peldenia.css.print.ICSSBlockPrinter;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.properties.ICSSValueToStringConverter;

public interface ICSSBlock {

	public void clear();

	public String getValueAsString(CSSProperty property);

	public <T extends ICSSValue> T getValueObject(CSSProperty property);

	public String print();

	public void print(final ICSSBlockPrinter printer, final ICSSValueToStringConverter converter);

	public void setValue(CSSProperty propertyName, String value);

}
