package ch.peldenia.util.swing.frame.progress;

public interface IProgressRunnable {

	/**
	 * Runs off the event dispatch thread while the progress dialog is shown.
	 */
	void run(IProgressMonitor monitor) throws Exception;

	/**
	 * Called on the event dispatch thread after run returned normally.
	 */
	void done();
}
