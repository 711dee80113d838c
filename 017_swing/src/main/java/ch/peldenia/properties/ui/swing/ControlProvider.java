/*
 * Builds a Swing editing control for one property and pairs it with the IApply that commits the
 * edit. create runs a ControlFactory visitor over the property. Each visit method builds a panel
 * holding a label and a widget. A helper seeds a Swing model from the property's value handler,
 * creates an edit buffer, and registers a listener that copies every model change into that
 * buffer. The buffer is stored as the apply, so user edits reach the buffer rather than the
 * handler until it is applied, and the finished component and apply are wrapped in an immutable
 * ControlProvider.
 */
package ch.peldenia.properties.ui.swing;

import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.IPropertyVisitor;
import ch.peldenia.properties.def.IBooleanProperty;
import ch.peldenia.properties.def.IColorProperty;
import ch.peldenia.properties.def.ICustomProperty;
import ch.peldenia.properties.def.IDateTimeProperty;
import ch.peldenia.properties.def.IIntProperty;
import ch.peldenia.properties.def.IListProperty;
import ch.peldenia.properties.def.IProperty;
import ch.peldenia.properties.def.ISelectionProperty;
import ch.peldenia.properties.def.IStringProperty;
import ch.peldenia.properties.def.buffer.IBooleanEditBuffer;
import ch.peldenia.properties.def.buffer.IColorEditBuffer;
import ch.peldenia.properties.def.buffer.IIntEditBuffer;
import ch.peldenia.properties.def.buffer.IListEditBuffer;
import ch.peldenia.properties.def.buffer.ISelectionBuffer;
import ch.peldenia.properties.def.buffer.IStringEditBuffer;
import ch.peldenia.properties.def.handler.IBooleanValueHandler;
import ch.peldenia.properties.def.handler.IColorValueHandler;
import ch.peldenia.properties.def.handler.IIntValueHandler;
import ch.peldenia.properties.def.handler.IListValueHandler;
import ch.peldenia.properties.def.handler.ISelectionValueHandler;
import ch.peldenia.properties.def.handler.IStringValueHandler;
import ch.peldenia.properties.def.impl.LabelProperty;
import ch.peldenia.properties.def.impl.Separator;
import ch.peldenia.properties.def.impl.Spacer;
import ch.peldenia.ui.util.ILabelEnum;
import ch.peldenia.ui.util.LabelEnumHelper;
import ch.peldenia.util.assertion.Assert;
import ch.peldenia.util.swing.components.color.ColorChooserProvider;
import ch.peldenia.util.swing.components.color.combo2.ColorSet;
import ch.peldenia.util.swing.components.color.combo2.DefaultColorPanelModel;
import ch.peldenia.util.swing.components.color.combo2.IColorModelListener;
import ch.peldenia.util.swing.components.color.combo2.IColorPanelModel;
import ch.peldenia.util.swing.components.color.combo2.JColorCombobox;
import ch.peldenia.util.swing.components.sliderspinner.SpinnerBoundedRangeModelEditor;
import ch.peldenia.util.swing.layout.FillHorizontalLayout;
import ch.peldenia.util.swing.models.DocumentHelper;
import ch.peldenia.util.swing.models.SpinnerBoundedRangeModel;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.BoundedRangeModel;
import javax.swing.ButtonModel;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.VerticalLayout;
import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;
import org.jdesktop.swingx.autocomplete.ObjectToStringConverter;
import org.jdesktop.swingx.combobox.ListComboBoxModel;
import org.jdesktop.swingx.renderer.DefaultListRenderer;
import org.jdesktop.swingx.renderer.StringValue;

/**
 * Immutable pairing of the UI component for one property with the IApply that commits what the
 * user entered in it.
 */
public final class ControlProvider {
	private final IApply fApply;
	private final JComponent fComponent;

	/**
	 * Visitor to create a UI component for a property. After the visiting the field {@link ControlFactory#fComponent} contains the UI and {@link ControlFactory#fApply} contains the Apply
	 */
	private static class ControlFactory implements IPropertyVisitor {
		/**
		 * Written by whichever *AndSetApply helper the visit method calls, or directly for custom
		 * and label properties; a later write replaces an earlier one, so a visit must create
		 * exactly one buffer-backed model.
		 */
		private IApply fApply;
		private JComponent fComponent;
		/**
		 * Passed only to custom properties, which render their own UI and may need the dialog.
		 */
		private final IPropertyDialog fDialog;

		public ControlFactory(final IPropertyDialog dialog) {
			fDialog = dialog;
		}

		/**
		 * return the generated {@link IApply}
		 *
		 * @return the {@link IApply}
		 */
		public IApply getApply() {
			return fApply;
		}

		/**
		 * return the generated UI component
		 *
		 * @return the Component
		 */
		public JComponent getComponent() {
			return fComponent;
		}

		@Override
		public void visit(final IBooleanProperty property) {
			final JPanel panel = new JPanel();
			panel.setLayout(new FillHorizontalLayout(3));

			final JCheckBox checkbox = new JCheckBox();
			checkbox.setText(property.getLabel());
			// The model helper also stores the buffer as fApply, so the checkbox and the apply are
			// linked through the buffer.
			checkbox.setModel(createCheckboxModelAndSetApply(property));
			panel.add(checkbox);
			fComponent = panel;
		}

		@Override
		public void visit(final IColorProperty property) {
			final JPanel panel = new JPanel();
			panel.setLayout(new VerticalLayout());
			final JLabel label = new JLabel(property.getLabel());
			panel.add(label, "wrap");
			// The color combobox takes its rows, non-color entries and initial selection from the
			// model; ColorChooserProvider is handed in alongside it.
			final JColorCombobox colorCombo = new JColorCombobox(createColorModelAndSetAply(property), new ColorChooserProvider());
			panel.add(colorCombo);
			fComponent = panel;
		}

		@Override
		public void visit(final ICustomProperty property) {
			final JPanel panel = new JPanel();
			panel.setLayout(new FlowLayout(FlowLayout.LEFT));
			final SwingRenderContext renderContext = new SwingRenderContext(panel);
			fComponent = panel;
			// The custom property fills the panel itself through the render context and returns
			// its own apply, bypassing the buffer helpers used by the other visit methods.
			fApply = property.renderUi(renderContext, fDialog);
		}

		@Override
		public void visit(final IDateTimeProperty property) {
			Assert.notSupported();
		}

		@Override
		public void visit(final IIntProperty property) {
			final JPanel panel = new JPanel();
			// MigLayout: fill horizontally, no grid, no insets, and a zero gap between the label
			// row and the control row; the label's "wrap" pushes the control onto the second row.
			panel.setLayout(new MigLayout("fillx, nogrid, ins 0", "", "[]0[]"));
			final JLabel label = new JLabel(property.getLabel());
			panel.add(label, "wrap");

			// Three variants: slider only, slider plus spinner, or spinner only (the default).
			if (property.asSlider()) {
				final JSlider slider = createSlider(property, createSliderModelAndSetApply(property));
				panel.add(slider, "growx");
			} else if (property.asSliderSpinner()) {
				// The slider and the spinner share this single BoundedRangeModel, so moving one
				// updates the other and both feed the same buffer; calling the helper twice would
				// create two buffers and leave only the last one as fApply.
				final BoundedRangeModel sliderModel = createSliderModelAndSetApply(property);
				final SpinnerBoundedRangeModel spinnerModel = new SpinnerBoundedRangeModel(sliderModel);
				final JSlider slider = createSlider(property, sliderModel);
				final JSpinner spinner = createSpinner(property, spinnerModel);
				panel.add(slider, "growx");
				// The spinner keeps a fixed width while the slider takes the remaining horizontal
				// space.
				panel.add(spinner, "width 64px"); // $NON-NLS-1$
			} else {
				final JSpinner spinner = createSpinner(property, new SpinnerBoundedRangeModel(createSliderModelAndSetApply(property)));
				panel.add(spinner, "growx");
			}
			fComponent = panel;
		}

		@Override
		public void visit(final IListProperty listProperty) {
			final JPanel panel = new JPanel(new VerticalLayout());
			final JLabel label = new JLabel(listProperty.getLabel());
			panel.add(label, "wrap");

			if (listProperty.isCombo()) {
				final JComboBox<Object> comboBox = new JComboBox<>();
				// A non-strict list lets the user type values that are not in the list.
				comboBox.setEditable(!listProperty.isStrict());
				comboBox.setModel(createListModelAndSetApply(listProperty));
				final ObjectToStringConverterForLists converter = new ObjectToStringConverterForLists(listProperty.getValueHandler());
				// The same converter drives autocompletion and cell rendering, so the text the
				// user types is matched against the same strings that are displayed.
				AutoCompleteDecorator.decorate(comboBox, converter);
				comboBox.setRenderer(new DefaultListRenderer(converter));
				panel.add(comboBox, "growx");
			} else {
				final JList<Object> list = new JList<>();
				final ListComboBoxModel<Object> listModel = createListModelAndSetApply(listProperty);
				list.setModel(listModel);
				list.addListSelectionListener(new ListSelectionListener() {

					@Override
					public void valueChanged(final ListSelectionEvent e) {
						// Ignores intermediate events during a drag-selection. Only the first
						// selected value is passed on, and the model forwards it to the buffer
						// when it reports the change.
						if (!e.getValueIsAdjusting()) {
							listModel.setSelectedItem(list.getSelectedValue());
						}
					}
				});
				final ObjectToStringConverterForLists converter = new ObjectToStringConverterForLists(listProperty.getValueHandler());
				list.setCellRenderer(new DefaultListRenderer(converter));
				panel.add(list, "growx");
			}
			fComponent = panel;
		}

		@Override
		public void visit(final ISelectionProperty property) {
			final JPanel panel = new JPanel(new VerticalLayout());
			final JLabel label = new JLabel(property.getLabel());
			panel.add(label, "wrap");
			final JComboBox<LabelEnumAdapter> comboBox = new JComboBox<>();
			// The model holds LabelEnumAdapter wrappers rather than the raw ILabelEnum values.
			comboBox.setModel(createSelectionModelAndCreateApply(property));
			AutoCompleteDecorator.decorate(comboBox);
			panel.add(comboBox, "growx"); // $NON-NLS-1$
			fComponent = panel;
		}

		@Override
		public void visit(final IStringProperty property) {
			final JPanel panel = new JPanel();
			panel.setLayout(new VerticalLayout());
			final JLabel label = new JLabel(property.getLabel());
			panel.add(label, "wrap");
			final JTextField textField = new JTextField(""); // $NON-NLS-1$
			// Replacing the document discards the empty initial text; the new document already
			// holds the property's current value.
			textField.setDocument(createStringModelAndSetApply(property));
			panel.add(textField, "growx"); // $NON-NLS-1$
			fComponent = panel;
		}

		@Override
		public void visit(final LabelProperty property) {
			// A label has no editable value, so it gets the shared no-op apply.
			fApply = IApply.sNullApply;
			final JLabel label = new JLabel(property.getLabel());
			fComponent = label;
		}

		@Override
		public void visit(final Separator separator) {
			Assert.notSupported();

		}

		@Override
		public void visit(final Spacer spacer) {
			Assert.notSupported();

		}

		/**
		 * In this helper and the other *AndSetApply helpers, the model is seeded with the current
		 * value before the listener is attached. That way, initialising the control never writes
		 * into the buffer, and the buffer changes only after a user edit.
		 */
		private ButtonModel createCheckboxModelAndSetApply(final IBooleanProperty property) {
			final IBooleanValueHandler valueHandler = property.getValueHandler();
			final IBooleanEditBuffer buffer = valueHandler.createEditBuffer();
			final ButtonModel model = new JToggleButton.ToggleButtonModel();
			model.setSelected(valueHandler.getValue());
			model.addItemListener(new ItemListener() {

				@Override
				public void itemStateChanged(final ItemEvent e) {
					// DESELECTED maps to false; the buffer always receives the full boolean state,
					// not a toggle.
					final boolean state = (e.getStateChange() == ItemEvent.SELECTED);
					buffer.setValue(state);
				}
			});
			fApply = buffer;
			return model;
		}

		private IColorPanelModel createColorModelAndSetAply(final IColorProperty property) {
			final IColorValueHandler handler = property.getValueHandler();
			final IColorEditBuffer buffer = handler.createEditBuffer();
			final Object value = handler.getCurrentObject();
			// Non-color entries are shown with the handler's string conversion, so they read the
			// same as elsewhere for this property.
			final DefaultColorPanelModel model = new DefaultColorPanelModel() {

				@Override
				protected String getNonColorObjectString(final Object object) {
					return handler.convertToString(object);
				}
			};
			// Rows are the handler's non-color objects, an optional null-selection object, and
			// then every ColorSet value. The selection is set last, after the rows exist.
			model.addAllNonColorObject(handler.getNonColorObjets());
			model.setNullSelectionObject(handler.getNullObject());
			model.addAllRow(Arrays.asList(ColorSet.values()));
			model.setSelectedItem(value);
			model.addSelectionListener(new IColorModelListener() {

				@Override
				public void itemSelected(final Object selectedItem) {
					buffer.setCurrentObject(selectedItem);

				}
			});
			fApply = buffer;
			return model;
		}

		private ListComboBoxModel<Object> createListModelAndSetApply(final IListProperty listProperty) {
			final IListValueHandler valueHandler = listProperty.getValueHandler();
			final IListEditBuffer buffer = valueHandler.createEditBuffer();
			fApply = buffer;
			// The model lists the buffer's elements and preselects its first selected element, so
			// the control can show only a single selection.
			final ListComboBoxModel<Object> model = new ListComboBoxModel<>(buffer.getElements());
			model.setSelectedItem(buffer.getFirstSelectedElement());
			model.addListDataListener(new ListDataListener() {

				@Override
				public void contentsChanged(final ListDataEvent e) {
					// Every content change, including a selection change, replaces the buffer's
					// selection with a one-element array holding the model's current selected
					// item.
					buffer.setSelectedElements(new Object[] { model.getSelectedItem() });

				}

				// Added or removed elements are not propagated to the buffer.
				@Override
				public void intervalAdded(final ListDataEvent e) {
					// no managable
				}

				@Override
				public void intervalRemoved(final ListDataEvent e) {
					// no managable
				}
			});
			return model;
		}

		private ComboBoxModel createSelectionModelAndCreateApply(final ISelectionProperty property) {
			final ISelectionValueHandler handler = property.getValueHandler();
			final ISelectionBuffer buffer = handler.createEditBuffer();
			fApply = buffer;
			final ILabelEnum currentSelection = handler.getValue();

			// The offered values are derived from the current value itself. Each value is wrapped,
			// and the wrapper matching the current value becomes the selection.
			final List<ILabelEnum> enumList = LabelEnumHelper.getEnumList(currentSelection);
			final DefaultComboBoxModel<LabelEnumAdapter> model = new DefaultComboBoxModel<>();
			for (final ILabelEnum labelEnum : enumList) {
				final LabelEnumAdapter enumAdapter = new LabelEnumAdapter(labelEnum);
				model.addElement(enumAdapter);
				// If no value matches, DefaultComboBoxModel keeps the first element it
				// auto-selected on the first addElement call.
				if (labelEnum.equals(currentSelection)) {
					model.setSelectedItem(enumAdapter);
				}
			}
			model.addListDataListener(new ListDataListener() {

				@Override
				public void contentsChanged(final ListDataEvent e) {
					updateBuffer();
				}

				@Override
				public void intervalAdded(final ListDataEvent e) {
					updateBuffer();
				}

				@Override
				public void intervalRemoved(final ListDataEvent e) {
					updateBuffer();
				}

				// Shared by all three events. The model contains only LabelEnumAdapter items, so
				// the cast unwraps the selected adapter back to its ILabelEnum before storing it.
				private void updateBuffer() {
					final ILabelEnum value = ((LabelEnumAdapter) model.getSelectedItem()).getLabelEnum();
					buffer.setValue(value);
				}
			});
			return model;
		}

		private JSlider createSlider(final IIntProperty property, final BoundedRangeModel sliderModel) {
			final JSlider slider = new JSlider();
			slider.setModel(sliderModel);
			// Tick spacing comes from the property; labels and ticks are painted at the major
			// spacing.
			slider.setMajorTickSpacing(property.getMajorStep());
			slider.setMinorTickSpacing(property.getMinorStep());
			slider.setPaintLabels(true);
			slider.setPaintTicks(true);
			slider.setPaintTrack(true);
			// Smaller italic serif font for the painted tick labels.
			final Font font = new Font("Serif", Font.ITALIC, 12); // $NON-NLS-1$
			slider.setFont(font);
			return slider;
		}

		private BoundedRangeModel createSliderModelAndSetApply(final IIntProperty property) {
			final IIntValueHandler valueHandler = property.getValueHandler();
			final IIntEditBuffer buffer = valueHandler.createEditBuffer();
			// Order matters because DefaultBoundedRangeModel clamps. setMinimum raises the maximum
			// if needed, and setValue clamps into range. For example, minimum 10, maximum 50 and
			// handler value 70 yield a model value of 50.
			final BoundedRangeModel model = new DefaultBoundedRangeModel();
			model.setMinimum(property.getMinimum());
			model.setMaximum(property.getMaximum());
			model.setValue(valueHandler.getValue());
			model.addChangeListener(new ChangeListener() {

				@Override
				public void stateChanged(final ChangeEvent e) {
					// Fires on every model change, including each step of a slider drag, so the
					// buffer tracks intermediate values too.
					buffer.setValue(model.getValue());
				}
			});
			fApply = buffer;
			return model;
		}

		private JSpinner createSpinner(final IIntProperty property, final SpinnerBoundedRangeModel spinnerModel) {
			final JSpinner spinner = new JSpinner();
			spinner.setModel(spinnerModel);
			final String pattern;
			// The number pattern depends on the sign of the minimum; a separate negative
			// subpattern is used only when the range can contain negative values.
			if (property.getMinimum() < 0) {
				pattern = "#,##0;-#,##0.###"; // $NON-NLS-1$
			} else {
				pattern = "#,##0"; // $NON-NLS-1$
			}
			spinner.setEditor(new SpinnerBoundedRangeModelEditor(spinner, pattern));
			return spinner;
		}

		private Document createStringModelAndSetApply(final IStringProperty property) {
			final IStringValueHandler valueHandler = property.getValueHandler();
			final IStringEditBuffer buffer = valueHandler.createEditBuffer();
			final PlainDocument document = new PlainDocument();
			// Initial text is inserted before the listener exists, so it is not echoed into the
			// buffer.
			DocumentHelper.setText(document, valueHandler.getValue());
			document.addDocumentListener(new DocumentListener() {

				@Override
				public void changedUpdate(final DocumentEvent e) {
					// All three events rewrite the whole document text into the buffer. A replace,
					// seen as a remove and then an insert, therefore writes twice, ending with the
					// final text.
					buffer.setValue(DocumentHelper.getText(document));
				}

				@Override
				public void insertUpdate(final DocumentEvent e) {
					buffer.setValue(DocumentHelper.getText(document));
				}

				@Override
				public void removeUpdate(final DocumentEvent e) {
					buffer.setValue(DocumentHelper.getText(document));
				}
			});
			fApply = buffer;
			return document;
		}
	}

	/**
	 * One object serves both roles: ObjectToStringConverter for AutoCompleteDecorator and
	 * StringValue for DefaultListRenderer. Both delegate to the list handler's convertToString.
	 */
	private static class ObjectToStringConverterForLists extends ObjectToStringConverter implements StringValue {
		private final IListValueHandler fHandler;

		public ObjectToStringConverterForLists(final IListValueHandler handler) {
			fHandler = handler;
		}

		@Override
		public String getPreferredStringForItem(final Object item) {
			return fHandler.convertToString(item);
		}

		@Override
		public String getString(final Object value) {
			return fHandler.convertToString(value);
		}

	}

	/**
	 * Visits the property once with a fresh factory and wraps the factory's results. Any exception
	 * raised while building is rethrown as a RuntimeException naming the property's id and label.
	 */
	public static ControlProvider create(final IProperty property, final IPropertyDialog dialog) {
		try {
			final ControlFactory factory = new ControlFactory(dialog);
			property.accept(factory);
			return new ControlProvider(factory.getApply(), factory.getComponent());
		} catch (final Exception e) {
			throw new RuntimeException("error creating UI for Property: " + property.getId() + " label " + property.getLabel(), e);
		}
	}

	/**
	 * Also usable directly when a caller already has a component and the apply that belongs to it.
	 */
	public ControlProvider(final IApply apply, final JComponent component) {
		fApply = apply;
		fComponent = component;
	}

	public IApply getApply() {
		return fApply;
	}

	public JComponent getComponent() {
		return fComponent;
	}
}
