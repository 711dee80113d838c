/*
 * Builds small Swing pieces; here a panel with a message label above a borderless, underlined
 * button with a hand cursor that looks like a link. A click hands url to the desktop browser. A
 * bad URI, a desktop that cannot browse, or an I/O failure is logged and not thrown.
 */
package ch.peldenia.util.swing.components;

import ch.peldenia.util.assertion.Assert;

import java.awt.Cursor;
import java.awt.Desktop;
import java.net.URI;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public final class ComponentUtil {

	/**
	 * The message above a link button that opens url in the desktop's browser or file manager.
	 */
	public static JComponent createLinkControl(final String message, final String linkText, final String url) {
		// wrap puts each component on its own row, and ins 0 drops the panel's insets.
		final JPanel panel = new JPanel(new MigLayout("wrap, ins 0"));
		panel.add(new JLabel(message));
		final JButton link = new JButton("<html><u>" + linkText + "</u></html>");
		link.setBorderPainted(false);
		link.setContentAreaFilled(false);
		link.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		link.addActionListener(e -> {
			try {
				Desktop.getDesktop().browse(new URI(url));
			} catch (final Exception ex) {
				Assert.log(ex);
			}
		});
		panel.add(link);
		return panel;
	}

	private ComponentUtil() {
	}
}
