/*
 * Custom property that shows several appliable items in a JResponsiveDisclosure added to the
 * dialog's Swing panel. Rendering gives every item the dialog, adds it to the disclosure and
 * preselects one. The returned Apply forwards ok or cancel only to the item selected at that
 * moment, so the other items are neither applied nor canceled.
 */
package ch.peldenia.designer.design.family.actions.properties;

import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.IRenderContext;
import ch.peldenia.properties.def.impl.CustomProperty;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.properties.ui.swing.SwingRenderContext;
import ch.peldenia.util.swing.components.responsive.disclosure.JResponsiveDisclosure;

import javax.swing.JPanel;

import org.apache.commons.lang.IncompleteArgumentException;

public class ResponsiveDislosureProperty extends CustomProperty {

    private final IResponsiveDisclosureAppliableItem[] fItems;

    public static class Apply extends IApply.Adapter {
        private final JResponsiveDisclosure fDisclosure;

        public Apply(JResponsiveDisclosure disclosure) {
            fDisclosure = disclosure;
        }

        public void canceled() {
            // The selected item is read when ok or cancel happens, not at render time.
            IAppliableItem selectedItem = (IAppliableItem) fDisclosure.getSelectedItem();
            selectedItem.canceled();
        }

        public void ok(IChangeCollector collector) {
            IAppliableItem selectedItem = (IAppliableItem) fDisclosure.getSelectedItem();
            selectedItem.ok(collector);
        }
    }

    public ResponsiveDislosureProperty(String id, IResponsiveDisclosureAppliableItem... items) {
        super(id);
        // At least one item is required because render falls back to fItems[0]; an empty varargs
        // call throws here.
        if (items.length < 1) {
            throw new IncompleteArgumentException("items has zero elements, so it ");
        }
        this.fItems = items;
    }

    public IApply renderUi(IRenderContext context, IPropertyDialog dialog) {
        SwingRenderContext swingContext = (SwingRenderContext) context;

        JPanel panel = swingContext.getPanel();
        JResponsiveDisclosure disclosure = render(panel, dialog);
        return new Apply(disclosure);
    }

    private JResponsiveDisclosure render(JPanel panel, IPropertyDialog dialog) {
        JResponsiveDisclosure dislosure = new JResponsiveDisclosure();
        panel.add(dislosure);
        IAppliableItem selectedItem = null;
        for (IResponsiveDisclosureAppliableItem item : fItems) {
            // The dialog is set before the item is added to the disclosure.
            item.setDialog(dialog);
            dislosure.addItem(item);
            // There is no break, so when several items ask to be selected the last one wins: items
            // A(true) and B(true) select B.
            if (item.shouldBeSelected()) {
                selectedItem = item;
            }
        }

        // fall back to the first item when none asks to be selected
        if (selectedItem == null) {
            selectedItem = fItems[0];
        }
        // Exactly one item is selected after rendering, which Apply later relies on.
        dislosure.setSelectedItem(selectedItem);
        return dislosure;
    }
}
