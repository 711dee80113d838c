package ch.peldenia.properties.dsl;

import org.eclipse.core.commands.operations.IUndoContext;

/**
 * Interface to describe a commitable changecollector.
 */
public interface ICommitableChangeCollector extends IChangeCollector {

    /**
     * Different implementation can use different strategies to commit (e.g. with
     * undo/redo or simple without undo/redo)
     * 
     * @param listener
     *            A Listener which is called in each commit-phase
     */
    void commit(ICommitListener listener, String description, IUndoContext... undoContexts);

}
