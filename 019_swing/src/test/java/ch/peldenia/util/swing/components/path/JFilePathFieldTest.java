/*
 * Checks that a FilePathModel and the text field inside JFilePathField update each other.
 */
package ch.peldenia.util.swing.components.path;

import static ch.peldenia.util.swing.SwingTestUtil.find;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class JFilePathFieldTest {

	@Test
	void textAndModelFollowEachOther() {
		final FilePathModel model = new FilePathModel();
		model.setFile(new File("C:/hallo"));
		final JTextField text = find(new JFilePathField(model), JTextField.class, null);
		// A file set before the field is built shows as its absolute path. The later change below
		// shows the path as given, and typed text becomes a relative File.
		assertEquals(new File("C:/hallo").getAbsolutePath(), text.getText());
		model.setFile(new File("C:/1235_Beispiel"));
		assertEquals("C:/1235_Beispiel", text.getText());
		text.setText("other");
		assertEquals(new File("other"), model.getFile());
	}
}
