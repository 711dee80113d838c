/*
 * Chooses where a size description gets its effective size: from a preset Dimension or from its
 * own width and height.
 */
package ch.peldenia.image.sizedesc;

public enum SizeType {
	stDimension, stCustom;
}
