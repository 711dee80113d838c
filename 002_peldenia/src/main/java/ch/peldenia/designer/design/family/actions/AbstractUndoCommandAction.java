/*
 * Base action that sends model changes through the undo service. A command is wrapped in a
 * labelled CommandOperation and handed to that service. The model root is fetched from the project
 * service's current project on every request.
 */
package ch.peldenia.designer.design.family.actions;

import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.design.family.actions.impl.DesignFamilyPushAction;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.core.services.undo.operations.CommandOperation;

public abstract class AbstractUndoCommandAction extends DesignFamilyPushAction {

    private final IProjectService fProjectService;
    private final IUndoService fUndoService;

    public AbstractUndoCommandAction(IProjectService projectService, IUndoService undoService) {
        this.fProjectService = projectService;
        this.fUndoService = undoService;
    }

    /**
     * Hands the wrapped operation to the undo service instead of running the command itself;
     * operationLabel names the operation.
     */
    public void executeCommand(ICommand command, String operationLabel) {
        CommandOperation operation = CommandOperation.create(command, operationLabel);
        fUndoService.execute(operation);
    }

    /**
     * Not cached: each call asks the project service again, so the result is whatever it reports
     * as current at call time.
     */
    public IModelRoot getModelRoot() {
        return fProjectService.getCurrentProject();
    }

}
