package ch.peldenia.util.swing.components.responsive.enablement;

import ch.peldenia.util.swing.components.responsive.IResponsiveItem;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jdesktop.swingx.VerticalLayout;

/**
 * A checkbox labelled with the item's label above the item's content. The content is enabled while
 * the checkbox is checked, or while it is unchecked if inverted.
 */
public final class JResponsiveEnabling extends JComponent {

	private final JCheckBox fCheckBox;
	private final JPanel fPanel = new JPanel();
	private boolean fInverted;

	public JResponsiveEnabling(final IResponsiveItem item) {
		setLayout(new VerticalLayout(3));
		fCheckBox = new JCheckBox(item.getLabel());
		fCheckBox.addItemListener(e -> updateEnablement());
		item.createContent(fPanel);
		add(fCheckBox);
		add(fPanel);
		updateEnablement();
	}

	public void setInverted(final boolean inverted) {
		fInverted = inverted;
		updateEnablement();
	}

	/**
	 * Checks or unchecks the checkbox.
	 */
	public void setEnableState(final boolean state) {
		fCheckBox.setSelected(state);
		updateEnablement();
	}

	private void updateEnablement() {
		setEnabled(fPanel, fCheckBox.isSelected() != fInverted);
	}

	private static void setEnabled(final Component component, final boolean enabled) {
		component.setEnabled(enabled);
		if (component instanceof Container) {
			for (final Component child : ((Container) component).getComponents()) {
				setEnabled(child, enabled);
			}
		}
	}
}
