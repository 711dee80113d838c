/*
 * Builds property-dialog entries for editing borders from a list of BorderSetting. createSimple
 * wraps one BorderPanel over all settings. createFull pairs such an overall panel with a group of
 * per-side panels inside a ResponsiveDislosureProperty. The per-side settings are copies of each
 * input setting, made once per entry of BorderSetting.sBorderProperties. The group item forwards
 * the ok, cancel, dialog and content calls to each of its children.
 */
package ch.peldenia.designer.design.family.actions.properties.border;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.actions.properties.IAppliableItem;
import ch.peldenia.designer.design.family.actions.properties.IResponsiveDisclosureAppliableItem;
import ch.peldenia.designer.design.family.actions.properties.ResponsiveDislosureProperty;
import ch.peldenia.designer.design.family.actions.properties.border.builder.BorderSetting;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.def.impl.CustomProperty;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.util.io.path.IPath;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import org.jdesktop.swingx.VerticalLayout;

public final class BorderGUIFactory {

    /**
     * Adapts a single BorderPanel to the item interface by passing every lifecycle call straight
     * to that panel.
     */
    private static final class FullBorderItem implements IResponsiveDisclosureAppliableItem {
        private final String fLabel;
        private final IPath fIconPath;
        private final BorderPanel fPanel;

        private FullBorderItem(String label, IPath iconPath, BorderPanel panel) {
            this.fLabel = label;
            this.fIconPath = iconPath;
            this.fPanel = panel;
        }

        /**
         * Returns false here, while the side group returns true.
         */
        public boolean shouldBeSelected() {
            return false;
        }

        public void canceled() {
            fPanel.canceled();
        }

        public void createContent(@SuppressWarnings("null") JPanel jPanel) {
            // The layout is set before the panel adds its own content into the given container.
            jPanel.setLayout(new VerticalLayout());
            fPanel.createContent(jPanel);
        }

        public IPath getIconPath() {
            return fIconPath;
        }

        public String getLabel() {
            return fLabel;
        }

        public void ok(IChangeCollector collector) {
            fPanel.ok(collector);
        }

        public void setDialog(IPropertyDialog dialog) {
            fPanel.setDialog(dialog);
        }
    }

    /**
     * Groups the per-side items and passes every call on to each of them in list order.
     */
    private static final class IndividualBorderSideItem implements IResponsiveDisclosureAppliableItem {
        private final List<IAppliableItem> fItems;

        public IndividualBorderSideItem(List<IAppliableItem> items) {
            // Only the count is checked. The items come from createSideList, one per entry of
            // sBorderProperties, so createFull throws unless that array holds exactly four
            // properties.
            if (items.size() != 4) {
                throw new IllegalArgumentException("We need 4 Items - no more no less. Got: " + items.size());
            }
            this.fItems = items;
        }

        public boolean shouldBeSelected() {
            return true;
        }

        public void ok(IChangeCollector changes) {
            // Every side writes its changes into the same collector, one after another.
            for (IAppliableItem item : fItems) {
                item.ok(changes);
            }
        }

        public void canceled() {
            for (IAppliableItem item : fItems) {
                item.canceled();
            }
        }

        public void setDialog(IPropertyDialog dialog) {
            for (IAppliableItem item : fItems) {
                item.setDialog(dialog);
            }

        }

        public void createContent(@SuppressWarnings("null") JPanel panel) {
            // The layout is set once; each child then appends its content, so the sides stack
            // vertically in list order.
            panel.setLayout(new VerticalLayout());
            for (IAppliableItem item : fItems) {
                item.createContent(panel);
            }

        }

        public String getLabel() {
            return "Seiten spezifische Einstellungen";
        }

        public IPath getIconPath() {
            return null;
        }
    }

    /**
     * The id is baseType.toString(). The overall item works on the given settings, while the side
     * group works on per-side copies of them.
     */
    public static CustomProperty createFull(List<BorderSetting> settings, IModelRoot model, ICommandType baseType) {
        String id = baseType.toString();

        IResponsiveDisclosureAppliableItem simpleItem = createSimpleItemAsItem(settings, model, baseType);
        IndividualBorderSideItem sideItem = createIndividualItem(settings, model, baseType);

        return new ResponsiveDislosureProperty(id, simpleItem, sideItem);

    }

    /**
     * Produces only the overall panel, without the per-side group.
     */
    public static CustomProperty createSimple(List<BorderSetting> settings, IModelRoot model, ICommandType baseType) {
        String id = baseType.toString();
        BorderPanel simpleItem = createSimpleItem(settings, model, baseType);

        return new BorderPanelPropertyWrapper(id, simpleItem);

    }

    private static IAppliableItem createBorderSideItem(List<BorderSetting> sideSettings, CSSProperty side,
            IModelRoot root, ICommandType baseType) {
        BorderPanel panel = new BorderPanel(sideSettings, root, baseType);
        // The side's CSS name becomes the label, and no icon is given.
        return createPanelWrapper(panel, side.getCSSName(), null);
    }

    private static IndividualBorderSideItem createIndividualItem(List<BorderSetting> settings, IModelRoot root,
            ICommandType baseType) {
        Map<CSSProperty, List<BorderSetting>> multiSettings = createSideList(settings);

        List<IAppliableItem> items = new ArrayList<IAppliableItem>();

        // The LinkedHashMap keeps the order of sBorderProperties, so the side items appear in that
        // same order.
        for (Map.Entry<CSSProperty, List<BorderSetting>> entry : multiSettings.entrySet()) {
            CSSProperty side = entry.getKey();
            List<BorderSetting> sideSettings = entry.getValue();
            items.add(createBorderSideItem(sideSettings, side, root, baseType));
        }

        return new IndividualBorderSideItem(items);
    }

    private static IResponsiveDisclosureAppliableItem createPanelWrapper(BorderPanel panel, String label,
            IPath iconPath) {
        return new FullBorderItem(label, iconPath, panel);
    }

    /**
     * Example: with 2 settings and 4 side properties, the map has 4 entries, each holding a list
     * of 2 new settings, for 8 copies in total. Each copy carries just one side property.
     */
    private static Map<CSSProperty, List<BorderSetting>> createSideList(List<BorderSetting> settings) {
        Map<CSSProperty, List<BorderSetting>> settingsPerSide = new LinkedHashMap<CSSProperty, List<BorderSetting>>();

        for (CSSProperty property : BorderSetting.sBorderProperties) {
            List<BorderSetting> sideSettings = new ArrayList<BorderSetting>();
            for (BorderSetting setting : settings) {
                // A fresh setting keeps the selector and subtype of the original, but receives
                // only the current side property.
                BorderSetting sideSetting = new BorderSetting(setting.getSelector(), setting.getSubType());
                sideSetting.addProperty(property);
                // gotta copy the fixed values as well
                sideSetting.setFixedColor(property, setting.getFixedColor(property));
                // Each fixed value is read from the original for the same side property and stored
                // on the copy under that property.
                sideSetting.setFixedStyle(property, setting.getFixedStyle(property));
                sideSetting.setFixedWidth(property, setting.getFixedWidth(property));
                sideSettings.add(sideSetting);
            }
            settingsPerSide.put(property, sideSettings);

        }

        return settingsPerSide;
    }

    /**
     * @param sideSettings
     * @param root
     * @param baseType
     * @return a panel containing the simple properties
     */
    @SuppressWarnings("null")
    private static BorderPanel createSimpleItem(List<BorderSetting> sideSettings, IModelRoot root,
            ICommandType baseType) {
        // The settings list is passed on unchanged, so this panel edits all properties of the
        // given settings together.
        return new BorderPanel(sideSettings, root, baseType);
    }

    private static IResponsiveDisclosureAppliableItem createSimpleItemAsItem(List<BorderSetting> settings,
            IModelRoot root, ICommandType baseType) {
        BorderPanel fullPanel = createSimpleItem(settings, root, baseType);
        // This is labelled as the overall settings item and has no icon.
        return createPanelWrapper(fullPanel, "Gesamt Einstellungen", null);
    }

    /**
     * A private constructor stops instantiation, since all the members are static.
     */
    private BorderGUIFactory() {
    }
}
