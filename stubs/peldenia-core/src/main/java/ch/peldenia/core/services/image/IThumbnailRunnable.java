// Stand-in for the host editor ch.peldenia.core (not in this repository): receives a loaded thumbnail.
package ch.peldenia.core.services.image;

public interface IThumbnailRunnable {

	void run(IImageProxy proxy);
}
