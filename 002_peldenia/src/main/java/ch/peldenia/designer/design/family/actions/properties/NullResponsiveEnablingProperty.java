/*
 * Custom property that renders an enabling item's content straight into the dialog's Swing panel,
 * without a JResponsiveEnabling component around it. It returns an Apply that forwards ok and
 * cancel to that same item.
 */
package ch.peldenia.designer.design.family.actions.properties;

import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.IRenderContext;
import ch.peldenia.properties.def.impl.CustomProperty;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.properties.ui.swing.SwingRenderContext;

import javax.swing.JPanel;

import org.jdesktop.swingx.VerticalLayout;

public class NullResponsiveEnablingProperty extends CustomProperty {

    private final IResponsiveEnablingPropertyItem fItem;

    /**
     * Forwards the dialog's ok and cancel to the wrapped item unchanged.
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

    public NullResponsiveEnablingProperty(String id, IResponsiveEnablingPropertyItem item) {
        super(id);
        this.fItem = item;
    }

    public IApply renderUi(IRenderContext context, IPropertyDialog dialog) {
        // The cast requires a SwingRenderContext; any other IRenderContext throws
        // ClassCastException.
        SwingRenderContext swingContext = (SwingRenderContext) context;

        JPanel panel = swingContext.getPanel();
        // Vertical layout stacks whatever the item adds to the panel.
        panel.setLayout(new VerticalLayout());
        render(panel, dialog);
        return new Apply(fItem);
    }

    private void render(JPanel panel, IPropertyDialog dialog) {
        // The item fills the dialog's panel directly.
        fItem.createContent(panel);
    }
}
