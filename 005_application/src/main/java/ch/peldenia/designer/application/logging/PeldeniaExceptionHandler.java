/*
 * Sends uncaught exceptions and platform error statuses to a Swing error dialog and an error mail.
 * init builds the single instance on its first call. It installs a default uncaught-exception
 * handler, which forwards to the platform log while the plug-in is active, and registers a log
 * listener. The listener prints non-error statuses to the console and passes ERROR statuses to
 * showErrorDialogAndSendMail, which shows the dialog and mails the stack trace. A shared counter
 * stops mailing after three mails, and from then on the dialog is skipped as well.
 */
package ch.peldenia.designer.application.logging;

import ch.peldenia.designer.application.Activator;
import ch.peldenia.util.PlatformUtil;
import ch.peldenia.util.mail.Mail;
import ch.peldenia.util.mail.UnixNewLineWriter;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

public final class PeldeniaExceptionHandler {

	private class GlobalUncaughtExceptionHandler implements
			Thread.UncaughtExceptionHandler {

		public void uncaughtException(Thread t, Throwable e) {
			// Without the activator no log listener would see a status, so the error is printed
			// and mailed directly, without a dialog.
			if (Activator.getDefault() == null) {
				System.err.println("Eclipse Platform is not running, handle error directly.");
				e.printStackTrace();
				sendErrorMailIfDesired(true, t, e);
				return;
			}
			// This ERROR status reaches the LogListener registered in setup, which shows the
			// dialog and sends the mail.
			IStatus status = new Status(IStatus.ERROR, "ch.peldenia.designer.application",
					100, "Exception occured, inform Log-Listener", e);
			Activator.getDefault().getLog().log(status);
		}
	}

	private class LogListener implements ILogListener {

		public void logging(IStatus status, String plugin) {
			// OK, INFO and WARNING statuses are only printed; for example, the WARNING statuses
			// written by AssertionHandler.log(Throwable) end here.
			if (status.isOK() || !status.matches(IStatus.ERROR)) {
				System.out.println(plugin + ": " + status.getMessage() + ", "
						+ status.getCode());
				if (status.getException() != null) {
					status.getException().printStackTrace(System.err);
				}
			} else {
				Throwable throwable;
				if (status.getException() != null) {
					throwable = status.getException();
				} else {
					// An ERROR status without an exception still gets a throwable, so the dialog
					// and the mail have a stack trace to show.
					throwable = new RuntimeException(
							"error status has null cause");
				}
				showErrorDialogAndSendMail(Thread.currentThread(), throwable);
			}
		}
	}

	private static final CharSequence NO_PROJECT_OPEN = "Kein Projekt geöffnet";
	private static PeldeniaExceptionHandler sInstance;
	private final SwingErrorDialogHandler fErrorDialogHandler;
	private int fMailCount = 0;

	/**
	 * handle calls init itself, so it works before setup has been run elsewhere.
	 */
	public static void handle(Throwable e) {
		init();
		sInstance.showErrorDialogAndSendMail(Thread.currentThread(), e);
	}

	public static void init() {
		if (sInstance != null) {
			return;
		}
		sInstance = new PeldeniaExceptionHandler(
				new SwingErrorDialogHandler());
		sInstance.setup();
	}

	private PeldeniaExceptionHandler(
			SwingErrorDialogHandler swingErrorDialogHandler) {
		fErrorDialogHandler = swingErrorDialogHandler;
	}

	private void exitOnEmergency(Throwable e) {
		if (isEmergencyException(e)) {
			System.exit(-1);
		}
	}

	private CharSequence getProjectName() {
		return NO_PROJECT_OPEN;
	}

	private boolean isEmergencyException(Throwable e) {
		return false;
	}

	private void sendErrorMail(Thread t, Throwable e) {
		// the platform may not be running yet when called from the uncaught exception handler
		String peldeniaVersion = Activator.getDefault() == null ? "unknown"
				: Activator.getDefault().getBundle().getHeaders()
				.get("Bundle-Version").toString();

		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new UnixNewLineWriter(writer);
		printWriter.append("User '").append(System.getProperty("user.name"))
				.append("' produced an exception: \n").append(
						"Peldenia-Version: ").append(peldeniaVersion).append(
						"\nSysteminfo: ").append(PlatformUtil.getSystemInfo())
				.append("\nInit-Start-Date: ").append("\nThread-Name: ")
				.append(t.getName()).append("\nProject: ").append(
						getProjectName()).append("\n\n");

		e.printStackTrace(printWriter);

		// The subject holds the user name and the exception's simple class name, for example
		// ending in ": NullPointerException".
		String subject = String.format("User \"%s\": %s", System
				.getProperty("user.name"), e.getClass().getSimpleName());
		Mail.sendTextMail(writer.toString(), subject);
	}

	private synchronized void sendErrorMailIfDesired(boolean sendMail, Thread thread,
			Throwable throwable) {
		// After three mails, every further call returns without mailing; this check runs before
		// the sendMail flag is read.
		if (fMailCount >= 3) {
			return;
		}
		if (!sendMail) {
			return;
		}
		sendErrorMail(thread, throwable);
		// The counter grows only after sendErrorMail returns, so a send that throws is not
		// counted.
		fMailCount++;
	}

	private void sendMail(boolean sendMail, Thread thread, Throwable throwable) {
		sendErrorMailIfDesired(sendMail, thread, throwable);
		exitOnEmergency(throwable);
	}

	private void setup() {
		// This replaces the default handler for all threads in the JVM.
		Thread.setDefaultUncaughtExceptionHandler(new GlobalUncaughtExceptionHandler());
		Platform.addLogListener(new LogListener());
	}

	private void showErrorDialogAndSendMail(Thread thread, Throwable throwable) {
		throwable.printStackTrace();
		// Once three mails are sent, the dialog is skipped too, unless the throwable counts as an
		// emergency.
		if (!isEmergencyException(throwable) && fMailCount >= 3) {
			return;
		}
		fErrorDialogHandler.show(thread, throwable);
		sendMail(true, thread, throwable);
	}

}
