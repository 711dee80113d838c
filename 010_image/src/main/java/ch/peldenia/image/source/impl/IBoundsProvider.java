/*
 * Declares one method that returns a size as a float.
 */
package ch.peldenia.image.source.impl;

public interface IBoundsProvider {

	public abstract float getSize();
}
