/*
 * Disables one named node of the HTML model. It returns an Enable command for the same context,
 * command type and node, so executing the returned command turns the node on again.
 */
package ch.peldenia.designer.design.family.navigation.display;

import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

public class DisableNodeFromHTMLTreeCommand extends PersistentCommand {
    private String fNodeName;

    public DisableNodeFromHTMLTreeCommand(IModelRoot theContext, ICommandType theCommandType, String theNodeName) {
        super(theContext, theCommandType, Dependencies.none);
        fNodeName = theNodeName;
    }

    /**
     * Passes a null context, command type and dependencies, and leaves the node name null.
     */
    protected DisableNodeFromHTMLTreeCommand() {
        super(null, null, null);
    }

    @Override
    public PersistentCommand execute() {
        getHTMLModel().disable(fNodeName);
        return new EnableNodeToHTMLModelCommand(getModelContext(), getCommandType(), fNodeName);
    }




}
