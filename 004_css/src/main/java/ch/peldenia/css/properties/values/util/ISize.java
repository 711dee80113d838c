package ch.peldenia.css.properties.values.util;

/**
 * Represents Size Values. Attention: The initial value is not part of the size.
 * There is a own solution.
 * 
 */
public interface ISize {

	/**
	 * Get the value as length
	 * @return the value as LengthSize
	 */
	public abstract LengthSize asLenght();

	/**
	 * Return the value in css style. Ex: 10px
	 * @return the css string
	 */
	public abstract String asString();

	/**
	 * The shown implementations compare by exact class, so a keyword size never equals a length
	 * size.
	 */
	@Override
	public abstract boolean equals(Object obj);

	/**
	 * Get a label like "3cm"
	 * @return the label
	 */
	public abstract String getLabel();

	/**
	 * The initial value is not part of the size. There is a own solution.
	 * @return true if the size represents the null value, else false
	 */
	boolean isNullValue();

}
