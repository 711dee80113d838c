package ch.peldenia.util.swing.frame.progress;

public interface IProgressMonitor {

	void setMessage(String message);

	/**
	 * @param progress the progress reached so far, between the dialog's min and max
	 */
	void step(int progress);
}
