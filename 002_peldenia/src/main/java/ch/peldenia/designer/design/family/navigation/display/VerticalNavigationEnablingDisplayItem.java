/*
 * Backs the checkbox that switches the vertical navigation on or off by enabling or disabling the
 * "verticalNav" node of the HTML model, and nests three boolean properties for display levels 1 to
 * 3. Unlike the horizontal case, all three levels are child properties. Each level is stored as a
 * Boolean variable and changed through a NavigationLevelDisplayCommand built by its value handler.
 * On ok, the child appliers run first; then an enable or disable command is added, but only when
 * the checkbox differs from the live model state.
 */
package ch.peldenia.designer.design.family.navigation.display;

import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.properties.CommandChangeAdapter;
import ch.peldenia.designer.core.model.properties.handler.DBooleanValueHandler;
import ch.peldenia.designer.core.model.variable.IVariableName;
import ch.peldenia.designer.design.family.actions.properties.AbstractResponsiveEnablingItem;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.commands.util.VariableNames;
import ch.peldenia.properties.IApply;
import ch.peldenia.properties.def.handler.IBooleanValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.properties.ui.swing.SwingInlineBuilder;
import ch.peldenia.util.io.path.IPath;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class VerticalNavigationEnablingDisplayItem extends AbstractResponsiveEnablingItem {

    private IApply fApplies;
    private final IModelRoot fRoot;

    public VerticalNavigationEnablingDisplayItem(IModelRoot theRoot) {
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
        // The node name here must match the one used in ok, or the comparison and the command
        // would refer to different nodes.
        return fRoot.getHTMLModel().isEnabled("verticalNav");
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
        // Example: the node is disabled in the model and the box is checked, so false != true and
        // an Enable command is added. When the two states are equal, nothing is added.
        if (getInitialState() != isEnabled()) { // initial state and
           // current state differ, execute command
            if (isEnabled()) {
                // Each new command gets the vertical enablement type, which keeps it apart from
                // the horizontal one.
                theCollector.add(new CommandChangeAdapter(new EnableNodeToHTMLModelCommand(fRoot, CommandTypes.sNavigationVerticalEnablement, "verticalNav")));
            } else {
                theCollector.add(new CommandChangeAdapter(new DisableNodeFromHTMLTreeCommand(fRoot, CommandTypes.sNavigationVerticalEnablement, "verticalNav")));
            }
        }
    }

    @Override
    @SuppressWarnings("restriction")
    protected void subCreateContent(JPanel thePanel) {
        SwingInlineBuilder builder = SwingInlineBuilder.createWithPanel(getDialog(), thePanel);
        // flowy stacks the level checkboxes top to bottom in one column.
        thePanel.setLayout(new MigLayout("flowy", "", "10[]"));

        builder.addProperties()
               .booleanProperty("verticalNavLevel1EnableProperty")
               .valueHandler(createDisplayLevelHandler(CommandTypes.sNavigationVerticalLevel1Display, VariableNames.sNavigationVerticalLevel1Display))
               .label("Ebene 1 einschalten")
               .booleanProperty("verticalNavLevel2EnableProperty")
               .valueHandler(createDisplayLevelHandler(CommandTypes.sNavigationVerticalLevel2Display, VariableNames.sNavigationVerticalLevel2Display))
               .label("Ebene 2 einschalten")
               .booleanProperty("verticalNavLevel3EnableProperty")
               .valueHandler(createDisplayLevelHandler(CommandTypes.sNavigationVerticalLevel3Display, VariableNames.sNavigationVerticalLevel3Display))
               .label("Ebene 3 einschalten");
        fApplies = builder.build().getApplies();
    }

    /**
     * Each handler captures one level's command type and variable name. getValue reads the stored
     * Boolean on each call. createCommand unboxes the new value, so that value must not be null.
     */
    private IBooleanValueHandler createDisplayLevelHandler(final ICommandType theCommandType, final IVariableName theName) {

        return new DBooleanValueHandler() {

            @Override
            public Boolean getValue() {
                return NavigationLevelDisplayCommand.getCurrentValue(fRoot, theName);
            }

            @Override
            protected ICommand createCommand(Boolean theNewValue) {
                return new NavigationLevelDisplayCommand(fRoot, theCommandType, theName, theNewValue.booleanValue());
            }
        };
    }

}
