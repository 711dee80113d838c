package ch.peldenia.designer.application;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the designer application: gives the logging its platform log and the bundle
 * headers.
 */
public class Activator extends Plugin {

	private static Activator sDefault;

	public static Activator getDefault() {
		return sDefault;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		sDefault = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		sDefault = null;
		super.stop(context);
	}
}
