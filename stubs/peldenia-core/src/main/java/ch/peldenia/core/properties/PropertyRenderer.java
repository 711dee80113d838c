// Stand-in for the host editor ch.peldenia.core (not in this repository): shows the properties of a description
// in a two-column SWT composite (label, control) and returns their edit buffers to apply.
package ch.peldenia.core.properties;

import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDescription;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.IPropertyGroup;
import ch.peldenia.properties.IPropertySection;
import ch.peldenia.properties.IPropertyVisitor;
import ch.peldenia.properties.IRenderContext;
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
import ch.peldenia.properties.def.buffer.IIntEditBuffer;
import ch.peldenia.properties.def.buffer.ISelectionBuffer;
import ch.peldenia.properties.def.impl.LabelProperty;
import ch.peldenia.properties.def.impl.Separator;
import ch.peldenia.properties.def.impl.Spacer;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.properties.dsl.IPropertyAddableSetup;
import ch.peldenia.properties.dsl.ISectionExpandableSetup;
import ch.peldenia.properties.internal.PropertyDescription;
import ch.peldenia.ui.util.ILabelEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

public class PropertyRenderer implements IPropertyVisitor {

	/**
	 * What custom properties render into.
	 */
	public static class Context implements IRenderContext {
		private final Composite fComposite;

		Context(Composite composite) {
			fComposite = composite;
		}

		public Composite getComposite() {
			return fComposite;
		}
	}

	private final Composite fParent;
	private final IPropertyDialog fDialog;
	private final List<IApply> fApplies = new ArrayList<>();

	public static IApply all(List<IApply> applies) {
		return new IApply() {
			@Override
			public void canceled() {
				applies.forEach(IApply::canceled);
			}

			@Override
			public void ok(IChangeCollector collector) {
				applies.forEach(each -> each.ok(collector));
			}
		};
	}

	public static List<IApply> render(Composite parent, IPropertyDescription description, IPropertyDialog dialog) {
		parent.setLayout(new GridLayout(2, false));
		PropertyRenderer renderer = new PropertyRenderer(parent, dialog);
		for (IPropertyGroup group : description) {
			for (IPropertySection section : group) {
				if (section.getLabel() != null && !section.getLabel().isEmpty()) {
					renderer.label(section.getLabel()).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
				}
				for (IProperty each : section.getProperties()) {
					each.accept(renderer);
				}
			}
		}
		return renderer.fApplies;
	}

	public static List<IApply> render(Composite parent, Consumer<IPropertyAddableSetup> addable, IPropertyDialog dialog) {
		ISectionExpandableSetup setup = PropertyDescription.setup().defaultGroup().addSection("section").label("").description("");
		addable.accept(setup);
		return render(parent, setup.asPropertyDescription(), dialog);
	}

	private PropertyRenderer(Composite parent, IPropertyDialog dialog) {
		fParent = parent;
		fDialog = dialog;
	}

	@Override
	public void visit(IBooleanProperty property) {
		IBooleanEditBuffer buffer = property.getValueHandler().createEditBuffer();
		Button button = new Button(fParent, SWT.CHECK);
		button.setText(property.getLabel());
		button.setSelection(buffer.getDirtyValue());
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		button.addListener(SWT.Selection, e -> buffer.setValue(button.getSelection()));
		fApplies.add(buffer);
	}

	@Override
	public void visit(ICustomProperty property) {
		Composite composite = new Composite(fParent, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		composite.setLayout(new GridLayout(2, false));
		fApplies.add(property.renderUi(new Context(composite), fDialog));
	}

	@Override
	public void visit(IIntProperty property) {
		IIntEditBuffer buffer = property.getValueHandler().createEditBuffer();
		label(property.getLabel());
		Spinner spinner = new Spinner(fParent, SWT.BORDER);
		spinner.setValues(buffer.getDirtyValue(), property.asSlider() ? property.getMinimum() : 1, property.asSlider() ? property.getMaximum() : 10000, 0,
				1, 10);
		spinner.addListener(SWT.Modify, e -> buffer.setValue(spinner.getSelection()));
		fApplies.add(buffer);
	}

	@Override
	public void visit(ISelectionProperty property) {
		ISelectionBuffer buffer = property.getValueHandler().createEditBuffer();
		List<? extends ILabelEnum> values = property.getValues();
		label(property.getLabel());
		Combo combo = new Combo(fParent, SWT.READ_ONLY);
		values.forEach(each -> combo.add(each.getLabel()));
		combo.select(values.indexOf(property.getValueHandler().getValue()));
		combo.addListener(SWT.Selection, e -> buffer.setValue(values.get(combo.getSelectionIndex())));
		fApplies.add(buffer);
	}

	@Override
	public void visit(IColorProperty property) {
	}

	@Override
	public void visit(IDateTimeProperty property) {
	}

	@Override
	public void visit(IListProperty property) {
	}

	@Override
	public void visit(IStringProperty property) {
	}

	@Override
	public void visit(LabelProperty property) {
	}

	@Override
	public void visit(Separator property) {
	}

	@Override
	public void visit(Spacer property) {
	}

	private Label label(String text) {
		Label result = new Label(fParent, SWT.NONE);
		result.setText(text == null ? "" : text);
		return result;
	}
}
