/*
 * An IDisposable whose dispose does nothing, for places that require one when nothing needs
 * releasing.
 */
package ch.peldenia.util.model.dispose;

/**
 * Disposes nothing.
 */
public class NullDisposable implements IDisposable {

	public void dispose() {
	}
}
