/*
 * Adds two items to a JResponsiveDisclosure, one with no icon and one whose icon file does not
 * exist, then clicks the second item's button. Each item's content is a single JButton in the
 * panel that createContent receives. The test therefore reads that panel's visibility through the
 * button's parent.
 */
package ch.peldenia.util.swing.components.responsive.disclosure;

import static ch.peldenia.util.swing.SwingTestUtil.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.swing.components.responsive.IResponsiveItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class JResponsiveDisclosureTest {

	@Test
	void choosingAnItemShowsItsPanelAndTellsListeners() {
		final JResponsiveDisclosure disclosure = new JResponsiveDisclosure();
		disclosure.addItem(item("Item 1", null));
		disclosure.addItem(item("Item 2", PathFactory.createFromFile(new File("missing.png"))));
		final List<String> chosen = new ArrayList<>();
		// The listener is registered after both items are added, so only the click can be
		// recorded.
		disclosure.addListener(selected -> chosen.add(selected.getLabel()));
		final AbstractButton second = find(disclosure, AbstractButton.class, "Item 2");
		// The icon is 16 wide even though its file is missing.
		assertEquals(16, second.getIcon().getIconWidth());
		second.doClick();
		assertEquals(List.of("Item 2"), chosen);
		assertFalse(find(disclosure, JButton.class, "Item 1 button").getParent().isVisible());
		// Only the chosen item's panel is visible.
		assertTrue(find(disclosure, JButton.class, "Item 2 button").getParent().isVisible());
	}

	/**
	 * A null icon path is passed for the first item.
	 */
	private static IResponsiveItem item(final String label, final IPath icon) {
		return new IResponsiveItem() {
			public void createContent(final JPanel panel) {
				panel.add(new JButton(label + " button"));
			}

			public IPath getIconPath() {
				return icon;
			}

			public String getLabel() {
				return label;
			}
		};
	}
}
