/*
 * Container passed to ICSSValue setValue and parse, mapping each CSSProperty to a value.
 */
package ch.peldenia.css.properties;

public interface ICSSValueContainer {

	ICSSValue getOrCreateAndPutCSSValue(CSSProperty property);

}
