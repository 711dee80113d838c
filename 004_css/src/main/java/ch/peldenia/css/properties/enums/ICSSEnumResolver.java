/*
 * Contract for turning CSS text into constants of one enum and for naming its default and unset
 * constants.
 */
package ch.peldenia.css.properties.enums;

public interface ICSSEnumResolver<T extends Enum<T>> {
    T getDefaultValue();
    T getNullValue();

    T resolve(String value);
}
