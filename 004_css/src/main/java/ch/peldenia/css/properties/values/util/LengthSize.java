package ch.peldenia.css.properties.values.util;

import ch.peldenia.css.properties.enums.SizeUnit;

import org.apache.commons.lang.NullArgumentException;

/**
 * A size has a 1. value and 2. unit. The value is 10f the unit px. result in 10
 * px. Not that the initial value of even sub properties are not part of the
 * size.
 * 
 */
public final class LengthSize implements ISize {

	/**
	 * Unit and value can be changed by the setters. Changing them also changes equals and
	 * hashCode.
	 */
	private SizeUnit fUnit;

	private float fValue;

	
	/**
	 * Add the sub values and return the resulting size. This is only possible if, all sub values are of
	 * the same unit.
	 * The sub values may be converted before the addition by using the {@link SizeConverter}
	 * @param unit the unit of the resultung LengthSize
	 * @param sizes the sizes which should be added. at least two size must be specified.
	 * @return the resulting size.
	 * @throws IllegalArgumentException if the size contains less than 2 sub values or of they values not have the same unit
	 */
	public static LengthSize add(SizeUnit unit, ISize ...sizes){
		// At least two operands are required, so add(px, a) throws.
		if(sizes.length <2){
			throw new IllegalArgumentException("the add operation needs at least to operands, got "+sizes.length); //$NON-NLS-1$
		}
		float result = 0;
		for (ISize size : sizes) {
			// Null-valued sizes become 0px. A keyword size that is not a null value throws
			// ClassCastException.
			LengthSize lengthSize = SizeConverter.asLengthIgnoreNullValue(size);
			// if null value, the value ist 0. so "0px" is created
			
			float lengthValue = lengthSize.getValue();
			// Zeros are skipped before the unit check, so add(em, 0px, 2em, 1em) gives 3em.
			if(lengthValue==0F){
				continue;
			}
			
			// Units are never converted. Any non-zero operand in another unit throws.
			if ( !unit.equals(lengthSize.getUnit())) {
				throw new IllegalArgumentException("can not mix units. Expected "+unit+" but got "+lengthSize.getUnit()); //$NON-NLS-1$
			}
			result = result + lengthSize.getValue();
		}
		return new LengthSize(result, unit);
	}

	/**
	 * Create a new size object with the given value
	 * @param floatValue
	 * @param unit
	 */
	public LengthSize(float floatValue, SizeUnit unit) {
		// The unit must not be null here. setUnit does not check this.
		if (unit == null) {
			throw new NullArgumentException("size"); //$NON-NLS-1$
		}
		
		this.fValue = floatValue;
		this.fUnit = unit;
	}
	/**
	 * fUnit stays null here. equals and hashCode handle a null unit.
	 */
	protected LengthSize() {
	}

	@Override
	public LengthSize asLenght() {
		return this;
	}
	
	@Override
	public String asString() {
		return new StringBuilder().append(getTrimedValue()).append(getUnit().getCSSName()).toString();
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
		LengthSize other = (LengthSize) obj;
		if (this.fUnit == null) {
			if (other.fUnit != null) {
				return false;
			}
		}
		else if (!this.fUnit.equals(other.fUnit)) {
			return false;
		}
		// Comparing bits means 0.0f and -0.0f differ, while NaN equals NaN.
		if (Float.floatToIntBits(this.fValue) != Float.floatToIntBits(other.fValue)) {
			return false;
		}
		return true;
	}

	@Override
	public String getLabel() {
		// for a length size, label is like cssstring
		return asString();
	}

	/**
	 * Return the value as String but trimed. Ex 10f will return 10, not 10.0
	 * @return the trimed value
	 */
	public String getTrimedValue() {
		String s = String.valueOf(fValue);
		// Whole values lose the trailing ".0". 10f gives "10", and 10.5f stays "10.5".
		return ((this.fValue - (int) this.fValue) != 0
				? s
				: s.substring(0, s.length() - 2));
	}

	/**
	 * @return the unit
	 */
	public SizeUnit getUnit() {
		return this.fUnit;
	}

	/**
	 * @return the value
	 */
	public float getValue() {
		return this.fValue;
	}

	/**
	 * Return the value as int floored
	 * @return Ex 10f gives 10, Ex 10.5 gives 10
	 */
	public int getValueAsInt() {
		// The cast truncates toward zero, so -10.5f gives -10.
		return (int) this.fValue;
	}

	/**
	 * Return a hashcode of the size. Take into account the value and unit
	 * @return the hashCode
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.fUnit == null) ? 0 : this.fUnit.hashCode());
		result = prime * result + Float.floatToIntBits(this.fValue);
		return result;
	}

	/**
	 * @return ever false. lenth size can never be a null value
	 */
	@Override
	public boolean isNullValue() {
		return false;
	}

	/**
	 * @param unit the unit to set
	 */
	public void setUnit(SizeUnit unit) {
		this.fUnit = unit;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(float value) {
		this.fValue = value;
	}

}
