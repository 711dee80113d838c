/*
 * Mirror of the disable command: it enables one named node of the HTML model. It returns a Disable
 * command for the same context, command type and node, which switches the node off again.
 */
package ch.peldenia.designer.design.family.navigation.display;

import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

public class EnableNodeToHTMLModelCommand extends PersistentCommand {

    private String fNodeName;

    public EnableNodeToHTMLModelCommand(IModelRoot theContext, ICommandType theCommandType, String theNodeName) {
        super(theContext, theCommandType, Dependencies.none);
        fNodeName = theNodeName;
    }

    /**
     * Builds an instance with a null context, command type and dependencies, and a null node name.
     */
    protected EnableNodeToHTMLModelCommand() {
        super(null, null, null);
    }

    @Override
    public PersistentCommand execute() {
        getHTMLModel().enable(fNodeName);
        return new DisableNodeFromHTMLTreeCommand(getModelContext(), getCommandType(), fNodeName);
    }


}
