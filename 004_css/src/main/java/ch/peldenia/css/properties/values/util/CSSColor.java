package ch.peldenia.css.properties.values.util;

import ch.peldenia.css.properties.enums.ColorValueType;

import java.awt.Color;

import org.apache.commons.lang.StringUtils;

/**
 * A CSS Color value. The type is known and stored. The value is used for
 * rendering. The valueType is used for editing and rendering. The javaColor is
 * used for rendering or searching.
 * 
 */
public final class CSSColor {

	/**
	 * The valueType. If not inherit or transparent. The valueType is readonly.
	 */
	private ColorValueType fValueType;

	/**
	 * The Color. If not null. The color is readonly.
	 */
	private Color fValue;

	/**
	 * newValue must not be null. getCSSString and getLabel read its alpha for the value type.
	 */
	public static CSSColor createByColor(Color newValue) {
		return new CSSColor(ColorValueType.value, newValue);
	}

	/**
	 * Create a CSSColor which has the value null. This mean that the CSS has not specified the color and the user can not
	 * specify the color.
	 * @return a not null value which hold a null valueType
	 */
	public static CSSColor createNullColor() {
		// This pairing of nullValue with a null color is exactly what isNullColor checks.
		return new CSSColor(ColorValueType.nullValue, null);
	}

	/**
	 * 
	 * @param type the type
	 * @param value the value
	 */
	public CSSColor(ColorValueType type, Color value) {
		this.fValueType = type;
		this.fValue = value;
	}

	/**
	 * Both fields stay null here. isNullColor needs a type to be set.
	 */
	protected CSSColor() {
	}

	/**
	 * Compares this color with the specefied color. Two Colors are equal if, the color valueType are the same or if the
	 * valueType is value, if the java colors are equal.
	 * @param obj the color which should be compared
	 * @return true if the same, else false
	 */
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
		CSSColor other = (CSSColor) obj;
		// value is set only if it is a real color, not transparent or the other
		if (this.fValue == null) {
			if (other.fValue != null) {
				return false;
			}
		}
		else if (!this.fValue.equals(other.fValue)) {
			return false;
		}
		// VALUE TYPE IS SET OF EVERY VALUE
		if (this.fValueType == null) {
			if (other.fValueType != null) {
				return false;
			}
		}
		else if (!this.fValueType.equals(other.fValueType)) {
			return false;
		}
		return true;
	}

	/**
	 * Return the javas color. Can return null. Call getColorValueType to check if it is null or not.
	 * @return null if the color is transparent or inherit
	 * @see #getColorValueType()
	 * @see #isNullColor()
	 */
	public Color getColor() {
		return this.fValue;

	}

	/**
	 * The type of the color. If nullValue, no color is specified.
	 * @return the colorValueType
	 */
	public ColorValueType getColorValueType() {
		return this.fValueType;
	}

	/**
	 * Return the css color string representation. Return "" if is nullValue
	 * @return the cssString.
	 */
	public String getCSSString() {
		if (isNullColor()) {
			return ""; //$NON-NLS-1$
		}
		// Only transparent and inherit print their keyword. Every other type reaches default and
		// needs a non-null color.
		switch (fValueType) {
			case transparent:
			case inherit:
				return this.fValueType.getCSSName();
			default:
				// EVERY TRANSPARENT COLOR IS THE SAME
				if (this.fValue.getAlpha() == 0) {
					return ColorValueType.transparent.getCSSName();
				}
				
				// Each channel gives two lowercase hex digits. Red 10, green 255, blue 0 gives
				// "#0aff00".
				return new StringBuilder("#") //$NON-NLS-1$
						.append(asHexString(this.fValue.getRed())).append(asHexString(this.fValue.getGreen()))
						.append(asHexString(this.fValue.getBlue())).toString();
		}
	}

	/**
	 * A label description of the color.
	 * @return The user visible label
	 */
	public String getLabel() {
		if (isNullColor()) {
			return "Keine Angabe";
		}

		
		switch (fValueType) {
			case transparent:
				return "Transparent";
			case inherit:
				return "Vererbter Wert übernehmen";
				
			default:
				// EVERY TRANSPARENT COLOR IS THE SAME
				if (this.fValue.getAlpha() == 0) {
					return "Transparent";
				}
				return new StringBuilder("#") //$NON-NLS-1$
						.append(asHexString(this.fValue.getRed())).append(asHexString(this.fValue.getGreen()))
						.append(asHexString(this.fValue.getBlue())).toString();
				
		}

	}

	/**
	 * Returns a hashcode to color.
	 * @return the hashcode.
	 * @see java.lang.Object#hashCode()
	 * @see #equals(Object)
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash uses the same two fields as equals.
		result = prime * result + ((this.fValue == null) ? 0 : this.fValue.hashCode());
		result = prime * result + ((this.fValueType == null) ? 0 : this.fValueType.hashCode());
		return result;
	}

	/**
	 * A color can be a null color or not specified. If, both the type is nullValue and the color itself is null.
	 * @return true if {@link #getColorValueType()} is nullValue and {@link #getColor()} is null, else false
	 */
	public boolean isNullColor() {
		// Both conditions are needed. A nullValue type with a non-null color is not a null color.
		if (this.fValueType.equals(ColorValueType.nullValue) && this.fValue == null) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		// A null color prints the label text instead of the empty CSS string.
		if (isNullColor()) {
			return "Keine Angabe";
		}
		return getCSSString();
	}

	private String asHexString(int value) {
		// Single digits are padded, so 5 gives "05" and 255 gives "ff".
		return StringUtils.leftPad(Integer.toHexString(value), 2, '0');
	}

}
