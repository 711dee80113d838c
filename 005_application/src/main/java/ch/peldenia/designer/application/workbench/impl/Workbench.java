package ch.peldenia.designer.application.workbench.impl;

import ch.peldenia.designer.application.UIRunner;
import ch.peldenia.designer.application.workbench.IWorkbench;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.util.model.dispose.IDisposable;
import ch.peldenia.util.swing.edt.UIInvoker;

import org.eclipse.equinox.app.IApplicationContext;

public final class Workbench implements IWorkbench {

	public static IWorkbench start(IApplicationContext context) {
		//This creates the workbench
		Workbench workbench = new Workbench();
		//The order here is important. We need to start the following in this order:
		//1- Register the services: This is to allow the workbench to access the registry (services)
		workbench.startServices();
		//2- Start the GUI: Here we access the services, so that's why we need to start the services first
		workbench.startGUI(context);
		//Here we are done, we return the root instance
		return workbench;
	}
	
	/**
	 * Each call returns the shared Registry instance, not a new object, so the workbench has no
	 * disposable of its own.
	 */
	private IDisposable createWorkbenchDisposable() {
		return Registry.getInstance();
	}

	private void startGUI(final IApplicationContext context) {
		//This will run the UI with the registry as the disposable
		UIRunner.run(createWorkbenchDisposable(), context);
	}

	/**
	 * Registry.start goes through UIInvoker.invokeAndWait instead of being called directly, so the
	 * services start on the UI thread before start moves on to the GUI.
	 */
	private void startServices() {
		//Start all the services and wait for all the services to start
		UIInvoker.invokeAndWait(new Runnable() {

			@Override
			public void run() {
				Registry.start();
			}
		});
	}
}
