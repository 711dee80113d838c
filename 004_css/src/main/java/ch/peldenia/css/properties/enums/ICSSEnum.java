/*
 * Contract for enums whose constants can render themselves as CSS keyword text.
 */
package ch.peldenia.css.properties.enums;

public interface ICSSEnum<T extends Enum<T>> {
	String getCSSName();
}
