/*
 * Gathers disposables in insertion order and disposes them together, emptying the list afterwards.
 */
package ch.peldenia.util.model.dispose;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects disposables and disposes them all at once.
 */
public class Disposables implements IDisposable {

	private final List<IDisposable> fDisposables = new ArrayList<IDisposable>();

	public void add(IDisposable disposable) {
		fDisposables.add(disposable);
	}

	public void dispose() {
		for (IDisposable each : fDisposables) {
			each.dispose();
		}
		// Clearing makes a second dispose call do nothing and leaves the instance ready to collect
		// again.
		fDisposables.clear();
	}
}
