/*
 * A combo with an editable text field and a popup for choosing a size. The popup holds a
 * slider-spinner and one button per model element. Text edits go through a DocumentFilter and are
 * then written to the model; a bare number gets the model's unit. Model changes are written back
 * into the text field. The shared fInUpdate flag stops these two directions from setting off each
 * other.
 */
package ch.peldenia.designer.design.family.actions.properties.width;

import ch.peldenia.util.swing.components.combo.AbstractCombo;
import ch.peldenia.util.swing.components.combo.AbstractPopupPanel;
import ch.peldenia.util.swing.components.combo.IPopupPanel;
import ch.peldenia.util.swing.components.sliderspinner.JSliderSpinner;
import ch.peldenia.util.swing.layout.FillHorizontalLayout;
import ch.peldenia.util.swing.models.DocumentHelper;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.PlainDocument;

import net.miginfocom.swing.MigLayout;

import org.apache.commons.lang.math.NumberUtils;
import org.jdesktop.swingx.autocomplete.AutoCompleteDocument;
import org.jdesktop.swingx.autocomplete.ObjectToStringConverter;
import org.jdesktop.swingx.autocomplete.TextComponentAdaptor;

public final class SizeCombobox extends AbstractCombo {

	private final ISizeComboboxModel fModel;
	private SizeComboboxPanel fSizeComboboxPanel;

	/**
	 * Set while one side (text field or model) is pushing a change to the other. The listener on
	 * the other side then returns at once instead of echoing the change back.
	 */
	private boolean fInUpdate;

	/**
	 * Created lazily by getPopupPanel. Its slider and buttons write straight into the model.
	 */
	private class SizeComboboxPanel extends AbstractPopupPanel {

		public SizeComboboxPanel(JComponent owner) {
			super(owner);
		}

		@Override
		protected void createContent() {
			// Single-column layout that wraps, so the slider and each button sit on their own
			// full-width row.
			fPopup.getContentPane().setLayout(new MigLayout("wrap", "[fill, grow]"));
			final JSliderSpinner sliderSpinner = new JSliderSpinner(createModel());
			sliderSpinner.getSlider().setMinorTickSpacing(fModel.getMinorTickSpacing());
			sliderSpinner.getSlider().setMajorTickSpacing(fModel.getMajorTickSpacing());
			final JComponent comp = sliderSpinner;
			fPopup.setFocusComponent(comp);
			fPopup.setFocusable(true);
			fPopup.getContentPane().add(comp);
			for (final Object selection : fModel.getElements()) {
				final JButton button = createButton(selection);
				fPopup.getContentPane().add(button, "");
			}
			final Dimension d = fPopup.getPreferredSize();
			// The popup is 250 px wider than its preferred size.
			d.width+=250;
			fPopup.setSize(d);
		}

		private JButton createButton(final Object entry) {
			final JButton button = new JButton(fModel.asString(entry));
			button.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					// The element object itself is passed to the model. The model listener then
					// updates the text field.
					fModel.setValue(entry);
				}
			});
			return button;
		}

		private BoundedRangeModel createModel() {
			final DefaultBoundedRangeModel result = new DefaultBoundedRangeModel();
			result.setMinimum(fModel.getMinimum());
			result.setMaximum(fModel.getMaximum());
			try {
				// The unit text is removed before parsing. For example, "120px" with unit "px"
				// gives 120. A value such as "1.5em" does not parse, so the slider keeps its
				// position. Minimum and maximum are set first so that the value is not clamped to
				// the default 0–100 range.
				final String stringValue = fModel.getValue().toString().
						replace(fModel.getUnit(), "");
				final int intValue = Integer.parseInt(stringValue);
				result.setValue(intValue);
			} catch (final NumberFormatException e) {
				// non-numeric value: keep the default slider position
			}
			// The listener is added after the initial setValue, so opening the popup does not
			// write to the model. Each slider move writes the integer plus the unit, for example
			// 80 gives "80px".
			result.addChangeListener(new ChangeListener() {
				@Override
				public void stateChanged(ChangeEvent e) {
					fModel.setValue("" + result.getValue() + fModel.getUnit());
				}
			});
			return result;
		}
	}

	public SizeCombobox(final ISizeComboboxModel model) {
		fModel = model;
		initComponents();
	}

	@Override
	protected IPopupPanel getPopupPanel() {
		// Built once on first use and reused for later popups.
		if (fSizeComboboxPanel == null)
			fSizeComboboxPanel = new SizeComboboxPanel(this);
		return fSizeComboboxPanel;
	}

	private void addModelListener() {
		fModel.addListener(new ISizeComboboxModelListener() {
			@Override
			public void selectionChanged(final Object size) {
				// Setting the text fires the document listener. The flag makes that listener
				// return, so it does not write back to the model.
				if (fInUpdate)
					return;
				fInUpdate = true;
				try {
					fTextField.setText(fModel.asString(size));
				} finally {
					fInUpdate=false;
				}
			}
		});
		fTextField.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(final DocumentEvent e) {
				update();
			}

			@Override
			public void insertUpdate(final DocumentEvent e) {
				update();
			}

			@Override
			public void removeUpdate(final DocumentEvent e) {
				update();
			}

			private void update() {
				if (fInUpdate)
					return;
				fInUpdate = true;
				try {
					String text = DocumentHelper
							.getText(fTextField.getDocument());
					// An empty field is not written to the model. The finally block still clears
					// the flag after this return.
					if (text.isEmpty())
						return;
					// A bare number gets the model's unit. For example, "12" becomes "12px" when
					// the unit is "px".
					if (NumberUtils.isNumber(text)) {
						text += fModel.getUnit();
					}
					fModel.setValue(text);
				} finally {
					fInUpdate = false;
				}
			}
		});
	}

	private void configureTextField() {
		fTextField.setEditable(true);
		PlainDocument plainDocument = new PlainDocument();
		// Non-strict autocomplete (false), so text need not match a list element. It wraps
		// plainDocument, so every insertion, including autocompleted text, passes the filter set
		// below.
		final AutoCompleteDocument newDocument = new AutoCompleteDocument(
				createAdaptor(fTextField, fModel.getElements()), false,
				new ObjectToStringConverter() {
					@Override
					public String getPreferredStringForItem(Object item) {
						return fModel.asString(item);
					}
				}, plainDocument);


		plainDocument.setDocumentFilter(createFilter());
		fTextField.setDocument(newDocument);
		// The initial text is set before addModelListener runs, so this value is not written back
		// to the model.
		fTextField.setText(fModel.asString(fModel.getValue()));
	}

	private TextComponentAdaptor createAdaptor(final JTextField textField,
			List<?> elements) {
		return new TextComponentAdaptor(textField, elements) {
			@Override
			public void markText(int start) {
				int length = getTextComponent().getText().length();
				// A start outside 0..text length is ignored and nothing is marked.
				if (start > length || start < 0)
					return;
				super.markText(start);
			}
		};
	}

	private DocumentFilter createFilter() {
		return new DocumentFilter() {
			@Override
			public void insertString(FilterBypass fb, int offset,
					String newEntry, AttributeSet attr)
					throws BadLocationException {
				if (newEntry == null)
					return;
				// The whole field text as it would be after this insertion, in lower case.
				final String entry = createNewValue(fb, offset, newEntry);
				final StringBuilder currentUnit = new StringBuilder();
				int lastDigit = -1;
				// Trailing non-digit characters are collected as the unit typed so far. For
				// example, "12p" gives lastDigit 1 and newUnit "p".
				for (int i = entry.length() - 1; i >= 0; i--) {
					final char c = entry.charAt(i);
					if (Character.isDigit(c)) {
						lastDigit = i;
						break;
					}
					currentUnit.insert(0, c);
				}
				String newUnit = currentUnit.toString().toLowerCase();
				if (lastDigit > -1) {
					// Accepts text ending in a digit, or with only "." after the last digit, when
					// the whole text is a number.
					if ((lastDigit == entry.length()-1 || newUnit.equals("."))
							&& NumberUtils.isNumber(entry)) {
						fb.insertString(offset, newEntry, attr);
						return;
					}
					// Accepts a number followed by the start of the model's unit. For example,
					// "12p" passes for unit "px", but "12q" does not.
					if (NumberUtils.isNumber(entry.substring(0, lastDigit
							+ 1))
							&& fModel.getUnit().startsWith(newUnit)) {
						fb.insertString(offset, newEntry, attr);
						return;
					}
				}
				// Otherwise the text must be the start of some element's label, compared in lower
				// case. Any other insertion is dropped without notice.
				for (final Object selection : fModel.getElements()) {
					String entryString = fModel.asString(selection)
							.toLowerCase();
					if (entryString.startsWith(entry)) {
						fb.insertString(offset, newEntry, attr);
						return;
					}
				}
			}

			private String createNewValue(FilterBypass fb, int offset,
					String newEntry) throws BadLocationException {
				String newValue = "";
				final Document doc = fb.getDocument();
				final int len = doc.getLength();
				if (len == 0) {
					newValue = newEntry;
				} else {
					StringBuilder old = new StringBuilder(doc.getText(0, len));
					old.insert(offset, newEntry);
					newValue = old.toString();
				}
				newValue = newValue.toLowerCase();
				return newValue;
			}
		};
	}

	/**
	 * createEditorPanel runs first, and the listeners are added last, after the initial text is in
	 * place.
	 */
	private void initComponents() {
		createEditorPanel();
		configureTextField();
		setLayout(new FillHorizontalLayout());
		add(fEditorPanel);
		addModelListener();
	}

}
