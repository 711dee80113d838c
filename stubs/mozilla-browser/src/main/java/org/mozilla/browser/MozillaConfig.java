// Stand-in for MozSwing's MozillaConfig (browser engine not available): the Swing view needs no XULRunner.
package org.mozilla.browser;

import java.io.File;

public class MozillaConfig {

	private static File sXULRunnerHome;

	public static void setXULRunnerHome(File home) {
		sXULRunnerHome = home;
	}

	public static File getXULRunnerHome() {
		return sXULRunnerHome;
	}
}
