package ch.peldenia.css.properties.values.util;

import ch.peldenia.css.properties.enums.CSSEnumResolverFactory;
import ch.peldenia.css.properties.enums.ICSSEnum;
import ch.peldenia.css.properties.enums.ICSSEnumResolver;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.ui.util.ILabelEnum;
import ch.peldenia.util.ReflectionUtil;

/**
 * A keyword size. Possible values are values from the specified Enum.
 * 
 * @param <T>
 *            the enum type
 */
public final class KeywordSize<T extends Enum<T> & ICSSEnum<T> & ILabelEnum> implements ISize {

	private T fValue;

	/**
	 * enumValue must not be null, because asString, getLabel and isNullValue dereference it.
	 */
	public static <T extends Enum<T> & ICSSEnum<T> & ILabelEnum> KeywordSize<T> create(T enumValue) {
		return new KeywordSize<T>(enumValue);
	}

	/**
	 * fValue stays null here. equals and hashCode tolerate that.
	 */
	protected KeywordSize() {
	}

	private KeywordSize(T value) {
		super();
		this.fValue = value;
	}

	/**
	 * Keywords can not be converted to lengths
	 * @return a zero length with the null unit
	 */
	@Override
	public LengthSize asLenght() {
		// A new zero length with the null unit is returned on every call.
		return new LengthSize(0, SizeUnit.nullValue);
	}

	@Override
	public String asString() {
		return fValue.getCSSName();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		KeywordSize<?> other = (KeywordSize<?>) obj;
		if (this.fValue == null) {
			if (other.fValue != null) {
				return false;
			}
		}
		else if (!this.fValue.equals(other.fValue)) {
			return false;
		}
		return true;
	}

	public T getEnumValue() {
		return this.fValue;
	}

	/**
	 * Get a more detailed label version. Returns the user visible name and the
	 * css keyword in round brackets.
	 * @return the label
	 */
	@Override
	public String getLabel() {
		// IF EMPTY HAVE ONLY USER VISIBLE VALUE
		if (fValue.getCSSName().isEmpty()) {
			// An empty CSS name gives only the label. Otherwise the keyword is added, so label
			// "Large" and name "large" give "Large (large)".
			return this.fValue.getLabel();
		} else {
			return new StringBuilder(String.valueOf(this.fValue.getLabel()))
					.append(" ") //$NON-NLS-1$
					.append("(") //$NON-NLS-1$
					.append(fValue.getCSSName()).append(")").toString(); //$NON-NLS-1$
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash uses only fValue, matching equals.
		result = prime * result + ((this.fValue == null) ? 0 : this.fValue.hashCode());
		return result;
	}

	@Override
	public boolean isNullValue() {
		// The enum's own null constant is looked up by reflection on every call.
		ICSSEnumResolver<T> resolver = CSSEnumResolverFactory.createReflectionResolver(ReflectionUtil
				.getEnumClass(fValue));
		return resolver.getNullValue().equals(this.fValue);
	}

}
