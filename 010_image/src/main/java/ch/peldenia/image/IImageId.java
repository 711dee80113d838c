/*
 * Image identifier with a string form; ImageRepo's HashMap keys rely on equals and hashCode.
 */
package ch.peldenia.image;

public interface IImageId {
	
	String asString();

	boolean equals(Object other);

	int hashCode();

}
