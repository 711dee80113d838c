package ch.peldenia.css.properties.values.util;

import ch.peldenia.css.properties.enums.ICSSEnum;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.ui.util.ILabelEnum;

/**
 * A helper to convert size objects. Every conversion lives as method in this class.
 */
public final class SizeConverter {

	/**
	 * The cast cannot check T. A non-keyword size throws here, but a wrong enum type only fails
	 * where the value is used.
	 */
	public static <T extends Enum<T> & ICSSEnum<T> & ILabelEnum> KeywordSize<T> asKeyword(
			ISize size) {
		// UNCHECKED CAST
		return (KeywordSize<T>) size;
	}

	/**
	 * Converts any size to lenght size.
	 * @param size the size which should be converted
	 * @return the size as lenghtsize
	 * @throws ClassCastException if the object ist nor a length
	 */
	public static LengthSize asLength(ISize size) {
		return (LengthSize) size;
	}

	/**
	 * Converts any size to lenght size. Ignore if the current value is null, therefore a new lengthSize with
	 * 0 px is created.
	 * @param size the size which should be converted
	 * @return the new converted lengthsize
	 * @throws ClassCastException if the object ist nor a length
	 */
	public static LengthSize asLengthIgnoreNullValue(ISize size) {
		// Only null-valued sizes take the lenient path. Any other non-length size throws in
		// asLength.
		if (size.isNullValue()) {
			return saveConvertToLenghtSize(size);
		}
		return asLength(size);
	}

	/**
	 * Converts any size to lenght size. If the current value is't a length size, a new lengthSize with 0 px is created.
	 * @param size the size which should be converted
	 * @return the new converted lengthsize
	 */
	public static LengthSize saveConvertToLenghtSize(ISize size) {
		if (size instanceof LengthSize) {
			// A length is returned as the same object, not a copy.
			return asLength(size);
		}
		// Every non-length size becomes 0 px.
		return new LengthSize(0, SizeUnit.px);
	}
	
	/**
	 * Only static helpers, so no instances are created.
	 */
	private SizeConverter(){
		// helper
	}

}
