/*
 * Plugin entry point: routes assertions and uncaught errors into the application's logging
 * handlers, then starts the workbench and returns EXIT_OK once Workbench.start returns.
 */
package ch.peldenia.designer.application;

import ch.peldenia.designer.application.logging.AssertionHandler;
import ch.peldenia.designer.application.logging.PeldeniaExceptionHandler;
import ch.peldenia.designer.application.workbench.impl.Workbench;
import ch.peldenia.util.assertion.Assert;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * Start Point of the Plugin
 * 
 */
public class Application implements IApplication {
	
	/** Start Application */
	public Object start(IApplicationContext context) throws Exception {
		// Logging is installed first so that errors raised while launching already reach the
		// handlers.
		setUpLogging();
		launchApp(context);
		return IApplication.EXIT_OK;
	}
	
	public void stop() {}

	private void launchApp(IApplicationContext context) {
		Workbench.start(context);
	}

	private void setUpLogging() {
	    Assert.setAssertionHandler(new AssertionHandler());
		PeldeniaExceptionHandler.init();
	}
	
}
