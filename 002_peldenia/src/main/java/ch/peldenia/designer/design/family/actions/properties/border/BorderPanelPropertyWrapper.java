package ch.peldenia.designer.design.family.actions.properties.border;

import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.IRenderContext;
import ch.peldenia.properties.def.impl.CustomProperty;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.properties.ui.swing.SwingRenderContext;

/**
 * Simple wrapper for the {@link BorderPanel} class to be used in properties.
 * 
 */
final class BorderPanelPropertyWrapper extends CustomProperty {

	private final BorderPanel fSimpleItem;

	/**
	 * Creates a new property wrapper for the {@link BorderPanel}
	 * 
	 * @param aId
	 *          the property id
	 * @param aSimpleItem
	 *          the wrapped simple item
	 */
	public BorderPanelPropertyWrapper(String aId, BorderPanel aSimpleItem) {
		super(aId);
		fSimpleItem = aSimpleItem;
	}

	/**
	 * The cast requires a SwingRenderContext, and any other context throws ClassCastException.
	 * setDialog must come before createContent, which throws if the dialog is missing.
	 */
	public IApply renderUi(IRenderContext aContext, final IPropertyDialog aDialog) {
		SwingRenderContext context = (SwingRenderContext) aContext;
		fSimpleItem.setDialog(aDialog);
		fSimpleItem.createContent(context.getPanel());
		// cancel and ok are forwarded unchanged to the wrapped panel.
		return new IApply.Adapter() {

			public void canceled() {
				fSimpleItem.canceled();
			}

			@Override
			public void ok(IChangeCollector aDesigner) {
				fSimpleItem.ok(aDesigner);
			}
		};
	}
}
