/*
 * Shows a labelled size combobox in a Swing property dialog and turns the user's choice into a
 * pending change. renderUi asks the handler for a fresh edit buffer and builds the label and a
 * SizeCombobox. The combobox model takes its range, ticks, unit and value text from the handler,
 * and its elements from the buffer. The returned apply callback hands the buffer's changes to the
 * change collector on ok. The model, its listener and the callback all read the buffer from a
 * field, so the field must be set before the model is built.
 */
package ch.peldenia.designer.design.family.actions.properties.width;

import ch.peldenia.css.properties.enums.ICSSEnum;
import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.IRenderContext;
import ch.peldenia.properties.def.buffer.IListEditBuffer;
import ch.peldenia.properties.def.impl.CustomProperty;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.properties.ui.swing.SwingRenderContext;
import ch.peldenia.ui.util.ILabelEnum;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.swingx.VerticalLayout;

public class SizeProperty<T extends Enum<T> & ILabelEnum & ICSSEnum<T>> extends CustomProperty {

	private final AbstractWidthPropertyValueHandler<T> fHandler;
	private IListEditBuffer fEditBuffer;
	private final String fLabel;

	public static <T extends Enum<T> & ILabelEnum & ICSSEnum<T>> SizeProperty<T> create(String id, AbstractWidthPropertyValueHandler<T> handler, String label) {
		return new SizeProperty<T>(id, handler, label);
	}

	private SizeProperty(String id, AbstractWidthPropertyValueHandler<T> handler, String label) {
		super(id);
		fHandler = handler;
		fLabel = label;
	}

	@Override
	public IApply renderUi(final IRenderContext context, IPropertyDialog dialog) {

		// Assigned first because getElements and the selection listener in createModel read this
		// field. Each render replaces the buffer, so ok commits the most recent one.
		fEditBuffer = fHandler.createEditBuffer();
		// Only a SwingRenderContext works here; any other context makes this cast throw a
		// ClassCastException.
		final SwingRenderContext renderContext = (SwingRenderContext) context;
		final JPanel panel = renderContext.getPanel();

		panel.setLayout(new VerticalLayout());
		JLabel label = new JLabel();
		// The label text is fLabel followed by the handler's unit CSS name in parentheses, the
		// same name the model reports as its unit.
		label.setText(fLabel + " (" + fHandler.getUnitForUI().getCSSName() + ")");
		panel.add(label);

		SizeCombobox combo = new SizeCombobox(createModel());
		panel.add(combo);

		return new IApply.Adapter() {

			public void ok(IChangeCollector changeCollector) {

				fEditBuffer.ok(changeCollector);
			}
		};
	}

	private ISizeComboboxModel createModel() {
		DefaultSizeComboBoxModel model = new DefaultSizeComboBoxModel() {

			@Override
			public String asString(Object object) {
				return fHandler.convertToString(object);
			}

			@Override
			public List<?> getElements() {
				return fEditBuffer.getElements();
			}

			@Override
			public int getMajorTickSpacing() {
				return fHandler.getMajorTickSpacing();
			}

			@Override
			public int getMaximum() {
				return fHandler.getMaximum();
			}

			@Override
			public int getMinimum() {
				return fHandler.getMinimum();
			}

			@Override
			public int getMinorTickSpacing() {
				return fHandler.getMinorTickSpacing();
			}

			@Override
			public String getUnit() {
				return fHandler.getUnitForUI().getCSSName();
			}
		};
		// The value is set before the listener is attached, so this initial value never reaches
		// the edit buffer through the listener.
		model.setValue(fHandler.getCurrentValue());
		model.addListener(new ISizeComboboxModelListener() {

			public void selectionChanged(Object element) {
				// An Integer gets the unit name appended, so 12 with a unit named px is selected
				// as the string "12px". Any other element is passed to the buffer unchanged.
				if (element instanceof Integer) {
					fEditBuffer.setSelectedElements(new Object[] { element + fHandler.getUnitForUI().getCSSName() });
				} else {
					fEditBuffer.setSelectedElements(new Object[] { element });
				}
			}

		});
		return model;
	}
}
