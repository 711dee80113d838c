/*
 * Hosts a ColorPanel in the popup that AbstractPopupPanel supplies, and hides that popup when the
 * panel's chooser button is pressed so the color dialog does not open over it.
 */
package ch.peldenia.util.swing.components.color.combo2;

import ch.peldenia.util.swing.components.color.IColorChooserProvider;
import ch.peldenia.util.swing.components.combo.AbstractPopupPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

public final class ColorPanelPopup extends AbstractPopupPanel {

	private final ColorPanel fColorPanel;

	public ColorPanelPopup(final JComponent owner, final IColorPanelModel model,
			final IColorChooserProvider colorChooserProvider) {
		super(owner);
		fColorPanel = new ColorPanel(model, colorChooserProvider);
		fColorPanel.addActionListenerForOpenDialog(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				hidePopup();
			}
		});
	}

	public ColorPanel getColorPanel() {
		return fColorPanel;
	}

	@Override
	protected void createContent() {
		fPopup.getContentPane().setLayout(new FlowLayout());
		fPopup.getContentPane().add(fColorPanel);
		fPopup.setFocusable(true);
		fPopup.setFocusComponent(fColorPanel);
		// Copies the preferred size so the panel's own value stays unchanged, then adds 10 pixels
		// of height.
		final Dimension d = new Dimension(fColorPanel.getPreferredSize());
		d.height += 10;
		fPopup.setSize(d);
	}
}
