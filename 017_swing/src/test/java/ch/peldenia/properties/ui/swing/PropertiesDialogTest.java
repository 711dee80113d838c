/*
 * Opens a properties dialog built from a description with three properties. An int property is
 * shown as a slider over 800 to 1200, a list property as a strict combo over Kind, and the third
 * is a colour property. The value handlers and the collector append what they receive to fWritten.
 * The test drives the dialog on the event dispatch thread and checks the writes and their order
 * after Ok.
 */
package ch.peldenia.properties.ui.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import ch.peldenia.properties.IPropertyDescription;
import ch.peldenia.properties.def.handler.enu.ListEnumValueHandler;
import ch.peldenia.properties.def.handler.impl.ColorValueHandler;
import ch.peldenia.properties.def.handler.impl.IntValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.properties.dsl.IChangeable;
import ch.peldenia.properties.dsl.ICommitListener;
import ch.peldenia.properties.dsl.ICommitableChangeCollector;
import ch.peldenia.properties.dsl.IPropertyDescriptionSetup;
import ch.peldenia.properties.internal.PropertyDescription;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.eclipse.core.commands.operations.IUndoContext;
import org.junit.jupiter.api.Test;

class PropertiesDialogTest {

	enum Kind { A, B, C }

	/**
	 * Written by the handlers and the collector, in the order they are called.
	 */
	private final List<Object> fWritten = new ArrayList<>();

	@Test
	void okAppliesMovedSliderAndChosenListValueThenCommits() throws Exception {
		final PropertiesDialogDescription desc = new PropertiesDialogDescription();
		desc.setPropertyDescription(PropertyDescriptionInfo.create(createDescription())).setTitle("T");
		// The dialog is shown from the event dispatch thread while this thread goes on to poll for
		// its window.
		SwingUtilities.invokeLater(() -> PropertiesDialog.show(desc));
		final JDialog dialog = waitForDialog();
		// All widget changes and the click run on the event dispatch thread, and invokeAndWait
		// returns only once they are done, so the assertions see their results.
		SwingUtilities.invokeAndWait(() -> {
			// 900 differs from the handler's value of 1000 and lies within 800 to 1200.
			find(dialog, JSlider.class, null).setValue(900);
			// C differs from the current value A, so choosing it is a real change.
			find(dialog, JComboBox.class, null).setSelectedItem(Kind.C);
			find(dialog, AbstractButton.class, "Ok").doClick();
		});
		// Ok hands the slider value first, then the list value, and commits last; the colour
		// handler writes nothing.
		assertEquals(List.of(900, Kind.C, "commit"), fWritten);
		// Not displayable means the dialog was disposed after Ok.
		assertFalse(dialog.isDisplayable());
	}

	private IPropertyDescription createDescription() {
		final IPropertyDescriptionSetup setup = PropertyDescription.setup();
		// The collector only marks commit in fWritten; added changeables are ignored.
		setup.setCollector(new ICommitableChangeCollector() {
			public void add(final IChangeable changeable) {
			}

			public void commit(final ICommitListener listener, final String label, final IUndoContext... contexts) {
				fWritten.add("commit");
			}
		});
		return setup.defaultGroup().addSection("s").label("S").description("D")
			.intProperty("width").asSlider().withRange(800, 1200, 100, 50).valueHandler(new IntValueHandler() {
				public Integer getValue() {
					return 1000;
				}

				public void setValue(final IChangeCollector col, final Integer value) {
					fWritten.add(value);
				}
			}).label("Breite")
			.listProperty("kind").asStrictCombo().valueHandler(new ListEnumValueHandler<Kind>(Kind.class, Enum::name, k -> true) {
				protected Object getCurrentValue() {
					return Kind.A;
				}

				protected void setValueFromList(final IChangeCollector col, final Kind value) {
					fWritten.add(value);
				}
			}).label("Art")
			.colorProperty("color").valueHandler(new ColorValueHandler() {
				public Object getCurrentObject() {
					return Color.red;
				}

				public void setValue(final IChangeCollector col, final Object value) {
				}

				public Object getNullObject() {
					return null;
				}

				public List<Object> getNonColorObjets() {
					return List.of();
				}

				public String convertToString(final Object value) {
					return String.valueOf(value);
				}
			}).label("Farbe")
			.asPropertyDescription();
	}

	/**
	 * Polls up to 100 times, 100 ms apart (about 10 s), and returns the first showing JDialog;
	 * after that the test fails with an AssertionError.
	 */
	private static JDialog waitForDialog() throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (final Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					return (JDialog) window;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog");
	}

	/**
	 * Depth-first search for the first component of the given type. When text is given it is
	 * compared with the button text, so type must then be a button type.
	 */
	private static <T> T find(final Container container, final Class<T> type, final String text) {
		for (final Component child : container.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
				return type.cast(child);
			}
			// Every Swing component is a Container, so the search reaches the whole tree under the
			// dialog.
			final T found = child instanceof Container ? find((Container) child, type, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
