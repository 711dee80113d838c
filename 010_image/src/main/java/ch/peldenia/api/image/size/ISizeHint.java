package ch.peldenia.api.image.size;

/**
 * Preferred size of an image plus the limits a clipping is forced into.
 */
public interface ISizeHint {

	int getWidth();

	int getHeight();

	int forceWidth(int width);

	int forceHeight(int height);
}
