// Stand-in for MozSwing's IMozillaWindow (browser engine not available): only what the designer calls.
package org.mozilla.browser;

public interface IMozillaWindow {

	enum VisibilityMode { DEFAULT, FORCED_VISIBLE, FORCED_HIDDEN }

	void load(String uri);
}
