/*
 * Shows the popup demo on the event dispatch thread and clicks its "click" button. It then checks
 * that a JPopup window holding a ColorPanel opens with its top edge at the button's bottom edge on
 * screen.
 */
package ch.peldenia.util.swing.components.combo;

import static ch.peldenia.util.swing.SwingTestUtil.find;
import static ch.peldenia.util.swing.SwingTestUtil.waitForWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import ch.peldenia.util.swing.SwingTestUtil;
import ch.peldenia.util.swing.components.color.combo2.ColorPanel;
import ch.peldenia.util.swing.components.popup.JPopup;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SwingPopupDemoTest {

	@AfterEach
	void dispose() throws Exception {
		// Every window is disposed on the event dispatch thread, so a later waitForWindow cannot
		// pick up this test's frame or popup.
		SwingUtilities.invokeAndWait(SwingTestUtil::disposeAll);
	}

	@Test
	void clickShowsTheColorPanelPopupBelowTheButton() throws Exception {
		SwingUtilities.invokeAndWait(SwingPopupDemo::createAndShowGui);
		final JButton button = find(waitForWindow(JFrame.class).getContentPane(), JButton.class, "click");
		SwingUtilities.invokeAndWait(button::doClick);
		final JPopup popup = waitForWindow(JPopup.class);
		assertNotNull(find(popup.getContentPane(), ColorPanel.class, null));
		// For example, a button at screen y 200 with height 25 needs the popup at y 225.
		assertEquals(button.getLocationOnScreen().y + button.getHeight(), popup.getY());
	}
}
