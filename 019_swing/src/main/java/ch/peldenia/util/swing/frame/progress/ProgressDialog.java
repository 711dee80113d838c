/*
 * Ties a modal 400 by 130 dialog from FrameFactory to a worker thread named "progress". Title,
 * range and bar label are set before start. start hands the runnable a monitor that posts each
 * message and step to the event dispatch thread, starts the worker, and then blocks in setVisible.
 * When run ends, the worker posts a task that disposes the dialog, which is what lets setVisible
 * return.
 */
package ch.peldenia.util.swing.frame.progress;

import ch.peldenia.util.assertion.Assert;
import ch.peldenia.util.swing.frame.FrameFactory;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

/**
 * A modal dialog that runs an IProgressRunnable on a worker thread and shows its messages and steps.
 * The bar is indeterminate until setMax is called.
 */
public final class ProgressDialog {

	private final JDialog fDialog;
	/**
	 * A single space gives the label its text height before the first message arrives.
	 */
	private final JLabel fMessage = new JLabel(" ");
	private final JProgressBar fProgressBar = new JProgressBar();
	private final IProgressRunnable fRunnable;

	public static ProgressDialog create(final Window owner, final IProgressRunnable runnable) {
		return new ProgressDialog(owner, runnable);
	}

	private ProgressDialog(final Window owner, final IProgressRunnable runnable) {
		fRunnable = runnable;
		fDialog = FrameFactory.createCenteredDialog(owner, 400, 130);
		// The close box does nothing, so the dialog ends only when the worker's posted task
		// disposes it.
		fDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// One column constraint with wrap puts each component on its own row, stretched to the
		// full width.
		fDialog.getContentPane().setLayout(new MigLayout("wrap, fillx", "[fill, grow]"));
		fDialog.getContentPane().add(fMessage);
		fDialog.getContentPane().add(fProgressBar);
		fProgressBar.setIndeterminate(true);
	}

	public void setTitle(final String title) {
		fDialog.setTitle(title);
	}

	public void setMin(final int min) {
		fProgressBar.setMinimum(min);
	}

	public void setMax(final int max) {
		fProgressBar.setIndeterminate(false);
		fProgressBar.setMaximum(max);
	}

	public void setProgressBarLabel(final String label) {
		fProgressBar.setString(label);
		fProgressBar.setStringPainted(true);
	}

	/**
	 * Blocks until the run has ended. done() is called only when run returned normally; a failure
	 * is logged.
	 */
	public void start() {
		final IProgressMonitor monitor = new IProgressMonitor() {
			@Override
			public void setMessage(final String message) {
				SwingUtilities.invokeLater(() -> fMessage.setText(message));
			}

			@Override
			public void step(final int progress) {
				SwingUtilities.invokeLater(() -> fProgressBar.setValue(progress));
			}
		};
		new Thread(() -> {
			Throwable failure = null;
			try {
				fRunnable.run(monitor);
			} catch (final Throwable e) {
				failure = e;
			}
			// The failure is copied into a final local so the lambda below can capture it.
			final Throwable result = failure;
			// dispose and done run inside this one event, so done finishes before the modal loop
			// lets setVisible return in start.
			SwingUtilities.invokeLater(() -> {
				fDialog.dispose();
				if (result == null) {
					fRunnable.done();
				} else {
					Assert.log(result);
				}
			});
		}, "progress").start();
		fDialog.setVisible(true);
	}
}
