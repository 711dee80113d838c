/*
 * Command that moves the search box to one SearchPosition and returns its own inverse for undo.
 */
package ch.peldenia.designer.design.family.search.position;

import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

public class SearchPositionCommand extends PersistentCommand {

    private SearchPosition fValue;

    public SearchPositionCommand(final IModelRoot modelContext, final SearchPosition value) {
        super(modelContext, CommandTypes.sSearchArrangment, Dependencies.none);
        fValue = value;
    }

    protected SearchPositionCommand() {
        super(null, null, null);
    }

    @Override
    public PersistentCommand execute() {
        // The old position must be read before changeModel runs; read afterwards, getCurrent would
        // report the new position and the returned undo command would change nothing.
        final SearchPosition oldValue = SearchPosition.getCurrent(getModelContext());
        fValue.changeModel(getModelContext());
        return new SearchPositionCommand(getModelContext(), oldValue);
    }

}
