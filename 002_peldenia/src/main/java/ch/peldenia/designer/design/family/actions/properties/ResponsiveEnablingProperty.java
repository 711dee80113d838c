/*
 * Custom property that wraps an enabling item in a JResponsiveEnabling component placed on the
 * dialog's Swing panel. The component is set up with the item's inverted flag and initial state.
 * The returned Apply forwards ok and cancel to the item.
 */
package ch.peldenia.designer.design.family.actions.properties;

import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.IRenderContext;
import ch.peldenia.properties.def.impl.CustomProperty;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.properties.ui.swing.SwingRenderContext;
import ch.peldenia.util.swing.components.responsive.enablement.JResponsiveEnabling;

import javax.swing.JPanel;

import org.jdesktop.swingx.VerticalLayout;

public class ResponsiveEnablingProperty extends CustomProperty {

    private final IResponsiveEnablingPropertyItem fItem;

    /**
     * Forwards ok and cancel to the item without looking at the component's enabled state.
     */
    public static class Apply extends IApply.Adapter {

        private final IAppliableItem fItem;

        public Apply(IAppliableItem item) {
            this.fItem = item;
        }

        public void canceled() {
            fItem.canceled();
        }

        public void ok(IChangeCollector collector) {
            fItem.ok(collector);
        }

    }

    public ResponsiveEnablingProperty(String id, IResponsiveEnablingPropertyItem item) {
        super(id);
        this.fItem = item;
    }

    @SuppressWarnings("null")
    public IApply renderUi(IRenderContext context, IPropertyDialog dialog) {
        // The cast requires a SwingRenderContext; any other IRenderContext throws
        // ClassCastException.
        SwingRenderContext swingContext = (SwingRenderContext) context;

        JPanel panel = swingContext.getPanel();
        panel.setLayout(new VerticalLayout());
        render(panel, dialog);
        return new Apply(fItem);
    }

    private void render(JPanel panel, IPropertyDialog dialog) {
        JResponsiveEnabling enabling = new JResponsiveEnabling(fItem);
        // The inverted flag and initial state are copied onto the component before it is added, so
        // it starts in the item's declared state.
        enabling.setInverted(fItem.isInverted());
        enabling.setEnableState(fItem.getInitialState());
        panel.add(enabling);
    }
}
