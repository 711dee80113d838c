// Stand-in for MozSwing's MozillaPanel (a XULRunner browser engine, served by no registry):
// it shows the loaded file: URL in a Swing HTML view instead of rendering it with Gecko.
package org.mozilla.browser;

import java.awt.BorderLayout;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import org.mozilla.browser.impl.ChromeAdapter;

public class MozillaPanel extends JPanel implements IMozillaWindow {

	private final JEditorPane fView = new JEditorPane();

	private boolean fUpdateTitle = true;

	public MozillaPanel(VisibilityMode toolBar, VisibilityMode statusBar) {
		super(new BorderLayout());
		fView.setEditable(false);
		fView.setEditorKit(new HTMLEditorKit());
		add(new JScrollPane(fView), BorderLayout.CENTER);
		onAttachBrowser(new ChromeAdapter(), null);
	}

	public void load(final String uri) {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(() -> load(uri));
			return;
		}
		try {
			// a new document each time, so the same URL is read again after the files changed
			HTMLEditorKit kit = new HTMLEditorKit();
			HTMLDocument document = (HTMLDocument) kit.createDefaultDocument();
			document.setBase(new URL(uri));
			document.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
			try (Reader in = new InputStreamReader(new URL(uri).openStream(), StandardCharsets.UTF_8)) {
				kit.read(in, document, 0);
			}
			fView.setDocument(document);
		} catch (IOException | BadLocationException e) {
			fView.setText("<html><body>" + uri + ": " + e.getMessage() + "</body></html>");
		}
		onLoadingEnded();
	}

	public void setUpdateTitle(boolean updateTitle) {
		fUpdateTitle = updateTitle;
	}

	public boolean isUpdateTitle() {
		return fUpdateTitle;
	}

	/** The Swing view that shows the page. */
	public JEditorPane getView() {
		return fView;
	}

	public void onAttachBrowser(ChromeAdapter chromeAdapter, ChromeAdapter parentChromeAdapter) {
	}

	public void onLoadingEnded() {
	}
}
