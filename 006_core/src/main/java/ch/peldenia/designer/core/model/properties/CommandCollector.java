/*
 * Collects property changes as commands in one compound undoable operation. On commit it executes
 * them through the undo service as a single step, bracketed by the current project's multi-update
 * calls.
 */
package ch.peldenia.designer.core.model.properties;

import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.core.services.undo.operations.MultiCommandOperation;
import ch.peldenia.properties.dsl.IChangeable;
import ch.peldenia.properties.dsl.ICommitListener;
import ch.peldenia.properties.dsl.ICommitableChangeCollector;

import com.google.inject.Inject;

import org.eclipse.core.commands.operations.IUndoContext;

/**
 * Mit diesem Collector können Commands für Undo-Operationen gesammelt werden !
 */
public class CommandCollector implements ICommitableChangeCollector {
    
    private final IUndoService fService;
    
    private MultiCommandOperation fOperation = new MultiCommandOperation("Eigenschaften Rückgängig");
    
    @Inject
    public CommandCollector(final IUndoService service) {
        fService = service;
    }
    
    @Override
    public void add(final IChangeable changeable) {
        // Every change handed in must be a CommandChangeAdapter; any other IChangeable raises
        // ClassCastException.
        CommandChangeAdapter adapter = (CommandChangeAdapter) changeable;
        fOperation.add(adapter.getCommand(), "");
    }
    
    @Override
    public void commit(final ICommitListener commitListener, final String undoLabel, final IUndoContext... undoContexts) {
        // With nothing collected, no operation reaches the undo service and the project sees no
        // multi-update.
        if (fOperation.isEmpty()) {
            return;
        }
        IProject currentProject = Registry.getSingleton(IProjectService.class).getCurrentProject();
        currentProject.beginMultiUpdate();
        try {
            fService.execute(fOperation);
        } finally {
            currentProject.endMultiUpdate();
            // The reset runs in the finally block, so a failed execute still leaves an empty
            // operation for the next batch, and endMultiUpdate is always paired with
            // beginMultiUpdate.
            fOperation = new MultiCommandOperation("Eigenschaften Rückgängig");
        }
    }
}
