// Stand-in for MozSwing's ChromeAdapter (browser engine not available): a plain marker object.
package org.mozilla.browser.impl;

public class ChromeAdapter {
}
