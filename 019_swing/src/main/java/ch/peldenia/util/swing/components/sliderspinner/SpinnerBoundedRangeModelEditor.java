/*
 * Gives spinners an editable number field. The text is formatted and parsed with the given
 * DecimalFormat pattern and committed as Integer values.
 */
package ch.peldenia.util.swing.components.sliderspinner;

import java.text.DecimalFormat;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

/**
 * An editable number editor for spinners whose model is not a SpinnerNumberModel (e.g. a
 * SpinnerBoundedRangeModel).
 */
public final class SpinnerBoundedRangeModelEditor extends JSpinner.DefaultEditor {

	public SpinnerBoundedRangeModelEditor(final JSpinner spinner, final String decimalPattern) {
		super(spinner);
		final NumberFormatter formatter = new NumberFormatter(new DecimalFormat(decimalPattern));
		// Parsed text is returned as Integer rather than Long or Double; for example, with "#,##0"
		// the text "1,200" becomes 1200.
		formatter.setValueClass(Integer.class);
		final JFormattedTextField field = getTextField();
		field.setFormatterFactory(new DefaultFormatterFactory(formatter));
		// A DefaultEditor's field is not editable by default.
		field.setEditable(true);
		field.setHorizontalAlignment(JTextField.RIGHT);
	}
}
