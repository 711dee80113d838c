/*
 * A single-method contract for releasing something, such as a listener registration.
 */
package ch.peldenia.util.model.dispose;

public interface IDisposable {

	void dispose();
}
