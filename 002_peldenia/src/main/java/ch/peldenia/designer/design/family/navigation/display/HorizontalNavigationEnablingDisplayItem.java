/*
 * Backs the checkbox that switches the horizontal navigation on or off by enabling or disabling
 * the "horizontalNav" node of the HTML model, and nests a second item for the level display below
 * it. subCreateContent builds the nested content and keeps its appliers. ok first forwards the
 * collector to those appliers, then adds its own enable or disable command, but only when the
 * checkbox differs from the model. The model is read again on each getInitialState call, so the
 * comparison uses the state at the time ok runs.
 */
package ch.peldenia.designer.design.family.navigation.display;

import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.properties.CommandChangeAdapter;
import ch.peldenia.designer.design.family.actions.properties.AbstractResponsiveEnablingItem;
import ch.peldenia.designer.design.family.actions.properties.ResponsiveEnablingProperty;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.properties.IApply;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.properties.ui.swing.SwingInlineBuilder;
import ch.peldenia.util.io.path.IPath;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class HorizontalNavigationEnablingDisplayItem extends AbstractResponsiveEnablingItem {

    private static final String HORIZONTAL_NAVIGATION_LEVEL2_DISPLAY_PROPERTY_ID = "HorizontalNavigationLevel2Display";
    private static final String NAV_DIV_ID = "horizontalNav";
    private IApply fApplies;
    private final IModelRoot fRoot;

    public HorizontalNavigationEnablingDisplayItem(IModelRoot theRoot) {
        super();
        fRoot = theRoot;
    }

    @Override
    public void canceled() {

    }

    @Override
    public IPath getIconPath() {
        return null;
    }

    /**
     * overridden to get the initial state of the navigation node in the html template
     */
    @Override
    public boolean getInitialState() {
        return fRoot.getHTMLModel().isEnabled(NAV_DIV_ID);
    }

    @Override
    public String getLabel() {
        return "Navigation einschalten";
    }

    @Override
    public boolean isInverted() {
        return false;
    }

    @Override
    public void ok(IChangeCollector theCollector) {
        // commit changes from child elements
        fApplies.ok(theCollector);
        // Example: the node is enabled in the model and the box is unchecked, so true != false and
        // a Disable command is added. When the two states are equal, nothing is added and the
        // model is left untouched.
        if (getInitialState() != isEnabled()) { // initial state and
           // current state differ, execute command
            if (isEnabled()) {
                theCollector.add(new CommandChangeAdapter(new EnableNodeToHTMLModelCommand(fRoot, CommandTypes.sNavigationHorizontalEnablement, NAV_DIV_ID)));
            } else {
                theCollector.add(new CommandChangeAdapter(new DisableNodeFromHTMLTreeCommand(fRoot, CommandTypes.sNavigationHorizontalEnablement, NAV_DIV_ID)));
            }
        }
    }

    @Override
    @SuppressWarnings("restriction")
    protected void subCreateContent(JPanel thePanel) {
        SwingInlineBuilder builder = SwingInlineBuilder.createWithPanel(getDialog(), thePanel);
        thePanel.setLayout(new MigLayout("flowy", "", "10[]"));

        // The nested item gets the same model root, so both items read and change one model.
        builder.addProperties().customProperty(new ResponsiveEnablingProperty(HORIZONTAL_NAVIGATION_LEVEL2_DISPLAY_PROPERTY_ID, new HorizontalNavigationEnablingDisplayItem2(fRoot)));
        fApplies = builder.build().getApplies();
    }




}
