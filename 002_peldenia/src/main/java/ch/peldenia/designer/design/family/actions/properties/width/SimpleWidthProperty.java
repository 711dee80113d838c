/*
 * Exposes a size list handler as a custom dialog property. When rendered, it builds a one-property
 * description with the property DSL, lets ControlProvider create the Swing control for it, and
 * places that control in the render panel. The strict flag selects between a strict combo and a
 * free combo.
 */
package ch.peldenia.designer.design.family.actions.properties.width;

import ch.peldenia.css.properties.enums.ICSSEnum;
import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDescription;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.IRenderContext;
import ch.peldenia.properties.def.IListProperty;
import ch.peldenia.properties.def.handler.IListValueHandler;
import ch.peldenia.properties.def.impl.CustomProperty;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.properties.dsl.IListPropertyValueHandlerSetup;
import ch.peldenia.properties.internal.PropertyDescription;
import ch.peldenia.properties.ui.swing.ControlProvider;
import ch.peldenia.properties.ui.swing.SwingRenderContext;
import ch.peldenia.ui.util.ILabelEnum;
import ch.peldenia.util.swing.layout.FillHorizontalLayout;

import javax.swing.JPanel;

/**
 * Simple custom width property.
 */
public final class SimpleWidthProperty<T extends Enum<T> & ILabelEnum & ICSSEnum<T>> extends CustomProperty {

	private final IListValueHandler fValueHandler;
	private final boolean fIsStrict;
	private final String fLabel;

	public static <T extends Enum<T> & ILabelEnum & ICSSEnum<T>> SimpleWidthProperty<T> create(final String id,
			final AbstractWidthPropertyValueHandler<T> handler, final String label, final boolean isStrict) {
		return new SimpleWidthProperty<T>(id, handler, label, isStrict);
	}

	private SimpleWidthProperty(final String id, final AbstractWidthPropertyValueHandler<T> handler,
			final String label, final boolean isStrict) {
		super(id);
		fValueHandler = handler;
		fLabel = label;
		fIsStrict = isStrict;
	}

	public IApply renderUi(IRenderContext context, IPropertyDialog dialog) {

		// Rendering needs the Swing panel, so any other render context type fails this cast with a
		// ClassCastException.
		final SwingRenderContext ctx = (SwingRenderContext) context;
		final JPanel panel = ctx.getPanel();
		panel.setLayout(new FillHorizontalLayout());
		final IListProperty listComboProperty = createProperties();
		final ControlProvider provider = ControlProvider.create(listComboProperty, dialog);
		panel.add(provider.getComponent());
		final IApply apply = provider.getApply();
		// Only ok is forwarded to the control's apply; the adapter supplies the remaining
		// callbacks.
		return new IApply.Adapter() {
			@Override
			public void ok(final IChangeCollector collector) {
				apply.ok(collector);
			};
		};
	}

	private void configureCombo(final IListPropertyValueHandlerSetup listSetup) {
		if (fIsStrict) {
			listSetup.asStrictCombo();
		} else {
			listSetup.asCombo();
		}
	}

	private IListProperty createProperties() {
		// The list property's id is this property's id plus SizeList, inside a section named
		// <default> with an empty label and description.
		final IListPropertyValueHandlerSetup listSetup = PropertyDescription.setup().defaultGroup()
				.addSection("<default>").label("").description("").listProperty(getId() + "SizeList");
		configureCombo(listSetup);
		IPropertyDescription propertyDesc = listSetup.valueHandler(fValueHandler).label(fLabel).asPropertyDescription();
		// Index 0 is the only property added to that section above, so the cast to IListProperty
		// matches what listProperty set up.
		return (IListProperty) propertyDesc.getSection("<default>").getProperty(0);
	}

}
