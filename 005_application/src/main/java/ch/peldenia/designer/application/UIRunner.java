/*
 * Starts the Swing UI from the application thread and blocks that thread until the main window is
 * disposed. run creates a one-count latch and wraps the caller's disposable so that disposing it
 * also releases the latch. It then queues the opening of the main frame on the EDT, reports the
 * application as running to the Equinox context after a fixed delay, and waits on the latch. The
 * main frame model gets its project and undo services from the registry, and its browser model
 * gets the XULRunner home directory resolved from a bundle entry.
 */
package ch.peldenia.designer.application;

import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.ui.controller.Launcher;
import ch.peldenia.designer.ui.frame.MainFrameModel;
import ch.peldenia.designer.ui.frame.browser.BrowserModel;
import ch.peldenia.util.EclipseUtil;
import ch.peldenia.util.assertion.Assert;
import ch.peldenia.util.model.dispose.IDisposable;
import ch.peldenia.util.swing.edt.UIInvoker;

import java.io.File;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplicationContext;
import org.osgi.framework.Bundle;

/**
 * Runner which starts the UI
 * 
 * Counts down the latch at close
 * 
 */
public final class UIRunner {

	public static void run(IDisposable disposable, IApplicationContext context) {
		CountDownLatch latch = createLatch();
		IDisposable windowDisposable = createWindowDisposable(latch, disposable);
		// openMainFrame throws unless it runs on the EDT, so it is queued through UIInvoker rather
		// than called here.
		runUI(windowDisposable);
		applicationIsRunning(context);
		// run returns only after the window disposable has run, or earlier if this thread is
		// interrupted while waiting.
		waitForLatchDown(latch);
	}

	/**
	 * methode muss in edt aufgerufen werden
	 */
	protected static void openMainFrame(IDisposable windowDisposable) {
		checkIsInEDT();
		Launcher.launch(createModel(), windowDisposable);
	}
	
	private static void applicationIsRunning(IApplicationContext context) {
		// wait 3 seconds before reporting the application as running
		try {
			TimeUnit.SECONDS.sleep(3);
		} catch (InterruptedException e) {
			// The interrupt flag is cleared and the delay cut short, but applicationRunning is
			// still reported.
			Thread.interrupted();
		}
		context.applicationRunning();
	}

	private static void checkIsInEDT() {
		if (!SwingUtilities.isEventDispatchThread()) {
			throw new IllegalStateException("IllegalThread: EDT of Swing expected");
		}
	}

	private static CountDownLatch createLatch() {
		return new CountDownLatch(1);
	}

	private static MainFrameModel createModel() {
		MainFrameModel mainFrameModel = MainFrameModel.create(Registry
				.getSingleton(IProjectService.class), Registry
				.getSingleton(IUndoService.class));
		setXULHome(mainFrameModel.getBrowserModel());
		setInitBrowserLocation(mainFrameModel.getBrowserModel());
		return mainFrameModel;
	}

	private static IDisposable createWindowDisposable(final CountDownLatch latch, final IDisposable disposable) {
		return new IDisposable() {
			public void dispose() {
				disposable.dispose();
				// The latch is counted down after the caller's dispose, so run resumes only once
				// that cleanup has finished; if dispose throws, the latch stays up.
				latch.countDown();
			}
		};
	}

	private static void runUI(final IDisposable windowDisposable) {
		UIInvoker.invokeLater(new Runnable() {
			public void run() {
				openMainFrame(windowDisposable);
			}
		});
	}

	private static void setInitBrowserLocation(BrowserModel browserModel) {
	}

	private static void setXULHome(BrowserModel browserModel) {
		Bundle mozSwingBundle = Platform.getBundle("ch.peldenia.mozSwing");
		URL entry = mozSwingBundle.getEntry("/native/win32/xulrunner/");
		URL resolvedURL = EclipseUtil.resolveEclipseURL(entry);
		File xulRunnerHomelDir;
		// FileUtils.toFile yields null for a URL that is not a file URL, so the home directory may
		// be null even without an exception.
		try {
			xulRunnerHomelDir = FileUtils.toFile(resolvedURL);
			Assert.log("URL-Pfad: " + resolvedURL
					+ " aufgelöster Pfad: " + xulRunnerHomelDir);
		} catch (Exception e) {
			// On any failure the browser model still receives a home directory, which is null.
			xulRunnerHomelDir = null;
			e.printStackTrace();
		}
		browserModel.setXULRunnerHomeDir(xulRunnerHomelDir);
	}
	
	private static void waitForLatchDown(CountDownLatch latch) {
		try {
			latch.await();
		} catch (InterruptedException e) {
			Thread.interrupted();
		}
	}

	private UIRunner() {}
}
