/*
 * Handles the level display of the horizontal navigation. This item's own checkbox stands for
 * level 2, and a nested boolean property stands for level 3; both are kept as Boolean variables in
 * the model's variable store. On ok, level 2 is compared against the stored value and, if it
 * changed, a NavigationLevelDisplayCommand with the new value is added to the collector. Level 3
 * goes through a value handler that reads the store and builds the same kind of command. The child
 * appliers run before the level 2 command is added.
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

public class HorizontalNavigationEnablingDisplayItem2 extends AbstractResponsiveEnablingItem {

    private static final String HORIZONTAL_NAV_LEVEL3_ENABLE_PROPERTY_ID = "horizontalNavLevel3EnableProperty";

    private final IModelRoot fRoot;
    private IApply fApplies;

    public HorizontalNavigationEnablingDisplayItem2(IModelRoot theRoot) {
        fRoot = theRoot;
    }

    @Override
    public void canceled() {

    }

    @Override
    public IPath getIconPath() {
        return null;
    }

    @Override
    public boolean getInitialState() {
        // The stored variable must hold a Boolean, because getCurrentValue casts and unboxes it.
        return NavigationLevelDisplayCommand.getCurrentValue(fRoot, VariableNames.sNavigationHorizontalLevel2Display);
    }

    @Override
    public String getLabel() {
        return "Ebene 2 einschalten";
    }

    @Override
    public boolean isInverted() {
        return false;
    }

    @Override
    public void ok(IChangeCollector theCollector) {

        fApplies.ok(theCollector);
        // Example: the stored value is false and the box is checked, so false != true and a
        // command setting the variable to true is added. Otherwise nothing is collected.
        if (getInitialState() != isEnabled()) {
            NavigationLevelDisplayCommand command = new NavigationLevelDisplayCommand(fRoot, CommandTypes.sNavigationHorizontalLevel2Display, VariableNames.sNavigationHorizontalLevel2Display, isEnabled());
            theCollector.add(new CommandChangeAdapter(command));
        }
    }

    @Override
    protected void subCreateContent(JPanel thePanel) {

        SwingInlineBuilder builder = SwingInlineBuilder.createWithPanel(this.getDialog(), thePanel);
        thePanel.setLayout(new MigLayout("flowy", "", "10[]"));

        builder.addProperties()
               .booleanProperty(HORIZONTAL_NAV_LEVEL3_ENABLE_PROPERTY_ID)
               .valueHandler(createDisplayLevelHandler(CommandTypes.sNavigationHorizontalLevel3Display, VariableNames.sNavigationHorizontalLevel3Display))
               .label("Ebene 3 einschalten");

        fApplies = builder.build().getApplies();
    }

    /**
     * Each handler captures its own command type and variable name, so one factory serves any
     * level. getValue reads the store on every call. createCommand needs a non-null new value
     * because it unboxes it.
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
