package ch.peldenia.designer.application.logging;

import ch.peldenia.designer.application.Activator;
import ch.peldenia.util.assertion.IAssertionHandler;
import ch.peldenia.util.assertion.PeldeniaException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * DesignerAssertionHandler
 * 
 */
public class AssertionHandler implements IAssertionHandler {

	/**
	 * The code tells plain messages (200) apart from logged throwables (100).
	 */
	private static final int INFO_CODE = 200;
	private static final int ERROR_CODE = 100;

	/** {@inheritDoc} */
	public void log(String message) {
		Status status = new Status(IStatus.INFO, "ch.peldenia.designer.application",
				INFO_CODE, message, null);
		// Before the plug-in is active there is no platform log, so the status goes to stderr.
		if (Activator.getDefault() == null) {
			System.err.println(status + " no stacktrace");
		} else {
			Activator.getDefault().getLog().log(status);
		}
	}

	/** {@inheritDoc} */
	public void log(Throwable t) {
		// A PeldeniaException is only printed to stderr and never reaches the platform log.
		if (t instanceof PeldeniaException) {
			t.printStackTrace();
			return;
		}
		log(t, IStatus.WARNING);
	}

	/** {@inheritDoc} */
	public void log(Throwable t, String message) {
		log(t, message, IStatus.WARNING);
	}

	/** {@inheritDoc} */
	public void log(Throwable t, String message, int severity) {
		// A PeldeniaException is dropped here; while the plug-in is not active the status
		// goes to stderr.
		if (t instanceof PeldeniaException) {
			return;
		}
		IStatus status = new Status(severity, "ch.peldenia.designer.application",
				ERROR_CODE, message, t);
		if (Activator.getDefault() == null) {
			System.err.println(status);
			if (t != null) {
				t.printStackTrace();
			}
			return;
		}
		Activator.getDefault().getLog().log(status);
	}

	private void log(Throwable t, int severity) {
		log(t, "Exception occured", severity);
	}
}
