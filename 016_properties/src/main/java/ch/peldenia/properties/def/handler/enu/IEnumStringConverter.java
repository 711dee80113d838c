package ch.peldenia.properties.def.handler.enu;

/**
 * A way of presenting an enum constant decoupling a technical id from a
 * representable name.
 */
public interface IEnumStringConverter<T extends Enum<T>> {
	/**
	 * Only called for constants the filter accepted; other elements use toString.
	 */
	String asString(T aEnumConstant);
}
