package ch.peldenia.util.swing.icon;

public interface IAsyncListener {

	/**
	 * The icon has finished loading.
	 */
	void completed();
}
