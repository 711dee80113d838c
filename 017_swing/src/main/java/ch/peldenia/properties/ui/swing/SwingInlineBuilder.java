/*
 * Lays out property controls directly in one panel, without groups, tabs or section borders.
 * addProperties lazily creates a description setup with a default group and one fixed section, and
 * callers add properties to that setup. build then turns each property of that section into a
 * control through ControlProvider. Each control's component is appended to the panel, and its
 * apply is added to the composite under the property id. build needs addProperties to have been
 * called first, because until then fPropertyAddable is null.
 */
package ch.peldenia.properties.ui.swing;

import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.def.IProperty;
import ch.peldenia.properties.dsl.IPropertyAddableSetup;
import ch.peldenia.properties.dsl.IPropertyDescriptionSetup;
import ch.peldenia.properties.inline.ApplyComposite;
import ch.peldenia.properties.inline.IInlinePropertyBuilder;
import ch.peldenia.properties.internal.PropertyDescription;

import java.util.Collection;

import javax.swing.JPanel;

import org.jdesktop.swingx.VerticalLayout;

public final class SwingInlineBuilder implements IInlinePropertyBuilder {

    /**
     * The same id is used to create the section in createAddeable and to look it up again in
     * build.
     */
    private static final String  SECTION_ID = "NO_SECTION";

    private final IPropertyDialog fDialog;

    private IPropertyAddableSetup  fPropertyAddable;

    private final JPanel          fPanel;

    /**
     * Creates a new builder with a VerticalLayout with gap 1
     */
    public static SwingInlineBuilder create(IPropertyDialog dialog) {
        final JPanel panel = new JPanel();
        final VerticalLayout layout = new VerticalLayout(1);
        panel.setLayout(layout);
        return createWithPanel(dialog, panel);
    }

    public static SwingInlineBuilder createWithPanel(IPropertyDialog dialog, JPanel panel) {
        return new SwingInlineBuilder(dialog, panel);
    }

    private SwingInlineBuilder(IPropertyDialog dialog, JPanel panel) {
        fDialog = dialog;
        fPanel = panel;
    }

    public IPropertyAddableSetup addProperties() {

        // The setup is created once, so repeated calls return the same setup and added properties
        // accumulate in one section.
        if (fPropertyAddable == null) {
            createAddeable();
        }

        return fPropertyAddable;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SwingInlineBuildResult build() {
        final Collection<IProperty> properties = fPropertyAddable.asPropertyDescription().getSection(SECTION_ID).getProperties();
        final ApplyComposite applyComposite = new ApplyComposite();
        // The result wraps the same composite and panel that the loop fills, so the controls and
        // applies added below are visible through it.
        final SwingInlineBuildResult result = new SwingInlineBuildResult(applyComposite, fPanel);

        for (IProperty property : properties) {

            final ControlProvider provider = ControlProvider.create(property, fDialog);
            // Applies are keyed by property id, so callers of the composite can reach a single
            // property's apply.
            applyComposite.add(property.getId(), provider.getApply());
            fPanel.add(provider.getComponent());

        }

        return result;
    }

    private void createAddeable() {
        final IPropertyDescriptionSetup setup = PropertyDescription.setup();
        // The label and description are empty because the section is never shown. build reads only
        // its properties.
        fPropertyAddable = setup.defaultGroup()//
            .addSection(SECTION_ID)//
            .label("")//
            .description("");
    }

}
