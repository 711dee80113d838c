package ch.peldenia.designer.design.family.navigation.display;

import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.variable.IVariableName;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

/**
 * Sets a boolean variable in the variable store. Executing it returns a command that restores the
 * prior value, so the same class serves as its own inverse.
 */
public final class NavigationLevelDisplayCommand extends PersistentCommand {

    /**
     * Returns the boolean value contained in the given model root, for the given variable
     *
     * @param theModelRoot        the model root
     * @param theVariableName    the variable name
     * @return the Boolean value contained in the model for the given name
     */
    public static boolean getCurrentValue(IModelRoot theModelRoot, IVariableName theVariableName) {
        // The variable must already exist and hold a Boolean. A missing value fails when unboxed.
        return (Boolean) theModelRoot.getVariableStore().getValue(theVariableName);
    }

    private IVariableName fName;
    private boolean fDisplay;

    /**
     * Constructor
     *
     * @param theContext        the model context
     * @param theCommandType    the command type
     * @param theName            the variable name
     * @param theDisplay        the desired new value
     */
    public NavigationLevelDisplayCommand(IModelRoot theContext, ICommandType theCommandType, IVariableName theName, boolean theDisplay) {
        super(theContext, theCommandType, Dependencies.none);
        fName = theName;
        fDisplay = theDisplay;
    }

    protected NavigationLevelDisplayCommand() {
        super(null, null, null);
    }

    @Override
    public PersistentCommand execute() {
        // Read before the write so the inverse receives the old value. For example, old false and
        // new true yield an inverse that sets false.
        Boolean currentValue = getVariableStore().getValue(fName);               // Remember the old value
        getVariableStore().putOrUpdate(fName, fDisplay);                        // Put new value
        return new NavigationLevelDisplayCommand(getModelContext(), getCommandType(), fName, currentValue.booleanValue());
    }

}
