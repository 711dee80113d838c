/*
 * Builds a Swing editing view from the property description its model supplies. With more than one
 * group it returns a tabbed pane holding one tab per group; otherwise it returns a single panel
 * for the only group. Each group becomes a vertical stack of bordered section panels, and each
 * property becomes a control whose apply action is registered on the model. The whole component
 * tree is built once, in the constructor.
 */
package ch.peldenia.properties.ui.swing;

import ch.peldenia.properties.IPropertyDescription;
import ch.peldenia.properties.IPropertyGroup;
import ch.peldenia.properties.IPropertySection;
import ch.peldenia.properties.def.IProperty;

import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.TitledBorder;

import org.jdesktop.swingx.VerticalLayout;

public class PropertiesPane {

    private final IPropertiesPaneModel fModel;

    private final JComponent            fComponent;

    /**
     * The tab index only matters when tabs are built, and then it must be a valid tab position or
     * -1.
     */
    public PropertiesPane(IPropertiesPaneModel model, int tabIndex) {
        fModel = model;
        fComponent = createProperties(tabIndex);
    }

    /**
     * returns the root component, created in the constructor depending on the
     * number of groups.
     * 
     * @return Component
     */
    public JComponent getComponent() {
        return fComponent;
    }

    private JComponent createProperties(int tabIndex) {
        final IPropertyDescription desc = fModel.getPropertyDescription();
        final List<IPropertyGroup> groups = desc.getGroups();

        // An empty list would leave nothing to show, so construction fails here instead of at
        // groups.get(0).
        if (groups.isEmpty()) {
            throw new IllegalStateException("empty group collection");
        }

        // For example, two groups give two tabs, while one group gives its sections panel directly
        // and tabIndex is ignored.
        return desc.hasMoreThenOneGroup() ? createTabs(groups, tabIndex) : createSections(groups.get(0));
    }

    private JComponent createPropertyComponent(IProperty property) {
        final ControlProvider controlProvider = ControlProvider.create(property, fModel.asPropertyDialog());
        // The model collects one apply action for every property control created while the pane is
        // built.
        fModel.addApply(controlProvider.getApply());
        return controlProvider.getComponent();
    }

    /**
     * creates panel for the given section, with a titled border showing the
     * section label.
     * 
     * @param section
     *            IPropertySection
     * @return JPanel
     */
    private JPanel createSection(IPropertySection section) {
        final JPanel rootPanel = new JPanel();
        rootPanel.setLayout(new VerticalLayout(8));
        rootPanel.setBorder(getTitledBorder(section));

        final JLabel label = new JLabel(section.getDescription());
        // deriveFont(float) changes only the size, keeping the label's font family and style.
        label.setFont(label.getFont().deriveFont(12f));
        rootPanel.add(label);

        for (IProperty property : section.getProperties()) {
            final JComponent control = createPropertyComponent(property);
            rootPanel.add(control);
        }
        return rootPanel;
    }

    private JPanel createSections(IPropertyGroup propertyGroup) {
        final JPanel rootPanel = new JPanel();
        rootPanel.setLayout(new VerticalLayout(8));
        rootPanel.setBorder(BorderFactory.createEmptyBorder(7, 7, 0, 7));

        // The group's iteration order sets the top-to-bottom order of the section panels.
        for (IPropertySection section : propertyGroup) {
            final JPanel sectionPanel = createSection(section);
            rootPanel.add(sectionPanel);
        }
        return rootPanel;
    }

    private JComponent createTabs(List<IPropertyGroup> groups, int tabIndex) {
        final JTabbedPane pane = new JTabbedPane();
        for (IPropertyGroup group : groups) {
            final JPanel sectionRootPanel = createSections(group);
            pane.addTab(group.getLabel(), sectionRootPanel);
        }
        // Selection is set after every tab exists, since JTabbedPane rejects an index beyond the
        // current tab count.
        pane.setSelectedIndex(tabIndex);
        return pane;
    }

    private TitledBorder getTitledBorder(IPropertySection section) {
        return new TitledBorder(section.getLabel());
    }

}
