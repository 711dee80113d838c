// Stand-in for the host editor ch.peldenia.core (not in this repository): tells whether the thumbnail runnable has already run.
package ch.peldenia.core.services.image;

public class ThumbnailFuture {
	private final boolean fExecuted;

	public ThumbnailFuture(boolean executed) {
		fExecuted = executed;
	}

	public boolean isExecuted() {
		return fExecuted;
	}
}
