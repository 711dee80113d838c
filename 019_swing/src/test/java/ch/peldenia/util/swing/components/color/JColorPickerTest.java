/*
 * A new JColorPicker starts green. Typing 0000FF into its first formatted text field makes the
 * model blue, and clicking Transparent keeps the blue but sets alpha to 0.
 */
package ch.peldenia.util.swing.components.color;

import static ch.peldenia.util.swing.SwingTestUtil.find;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;

import org.junit.jupiter.api.Test;

class JColorPickerTest {

	@Test
	void hexTextAndTransparentCheckboxSetTheModelColor() {
		final JColorPicker picker = new JColorPicker();
		assertEquals(Color.green, picker.getModel().getColor());
		find(picker, JFormattedTextField.class, null).setText("0000FF");
		assertEquals(Color.blue, picker.getModel().getColor());
		find(picker, JCheckBox.class, "Transparent").doClick();
		assertEquals(new Color(0, 0, 255, 0), picker.getModel().getColor());
	}
}
