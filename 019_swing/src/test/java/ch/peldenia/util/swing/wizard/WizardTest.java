/*
 * Opens a two-page Wizard over a DefaultWizardModel and checks its default title. It moves to the
 * second page with Weiter and ends with Fertig, expecting the model to be closed with OK.
 */
package ch.peldenia.util.swing.wizard;

import static ch.peldenia.util.swing.SwingTestUtil.find;
import static ch.peldenia.util.swing.SwingTestUtil.waitForWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.peldenia.util.swing.wizard.impl.DefaultWizardModel;
import ch.peldenia.util.swing.wizard.impl.DefaultWizardPageDescription;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class WizardTest {

	@Test
	void nextShowsTheSecondPageAndFinishClosesTheModalDialogWithOk() throws Exception {
		final JLabel second = new JLabel("copy");
		final DefaultWizardModel model = new DefaultWizardModel();
		model.addPage(page("welcome", new JLabel("welcome")));
		model.addPage(page("copy", second));
		final List<String> events = new ArrayList<>();
		// open blocks in a modal loop, so it runs in a posted task and the test thread stays free.
		// "closed" is added only once open returns.
		SwingUtilities.invokeLater(() -> {
			new Wizard(null, model).open();
			events.add("closed");
		});
		final JDialog dialog = waitForWindow(JDialog.class);
		assertEquals("Bild auswählen", dialog.getTitle());
		SwingUtilities.invokeAndWait(() -> find(dialog, JButton.class, "Weiter").doClick());
		assertTrue(second.isShowing());
		// The list is still empty because open has not returned while the dialog is up.
		assertEquals(List.of(), events);
		SwingUtilities.invokeAndWait(() -> find(dialog, JButton.class, "Fertig").doClick());
		// The modal loop ends after the Fertig click, and then the outer posted task resumes and
		// adds "closed". This empty task queues behind it, so once it returns the list is
		// complete.
		SwingUtilities.invokeAndWait(() -> { });
		assertTrue(model.isClosedWithOk());
		assertEquals(List.of("closed"), events);
	}

	private static DefaultWizardPageDescription page(final String id, final JComponent component) {
		return new DefaultWizardPageDescription(id) {
			@Override
			protected JComponent createComponent() {
				return component;
			}
		};
	}
}
