package ch.peldenia.designer.core.services.undo.impl;

import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.core.services.undo.IUndoServiceListener;
import ch.peldenia.designer.core.services.undo.UndoServiceListenerEvent;
import ch.peldenia.util.assertion.PeldeniaException;
import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.IDisposable;

import org.apache.commons.lang.NullArgumentException;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.DefaultOperationHistory;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.commands.operations.UndoContext;

/**
 * Binds every operation it runs to its own UndoContext, so several services can share one
 * IOperationHistory and each reads only its own undo and redo stacks.
 */
public final class UndoService implements IUndoService {
	/**
	 * This limit is set only in clearHistorie. Before the first clear, the history's own limit for
	 * the context applies.
	 */
	private static final int UNDO_LIMIT = 300;

	public static IUndoService createDefault() {
		return new UndoService(new DefaultOperationHistory());
	}
	
	private static class ListenerProxy implements IOperationHistoryListener {
		private final ListenerList<IUndoServiceListener> fListeners;
		private final IUndoContext fContext;
				
		public ListenerProxy(IUndoContext context) {
			fListeners = new ListenerList<IUndoServiceListener>();
			fContext = context;
		}
		
		public IDisposable addListener(IUndoServiceListener listener) {
			return fListeners.add(listener);
		}

		@Override
		public void historyNotification(OperationHistoryEvent event) {
			if (!event.getOperation().hasContext(fContext)) {
				return;
			}
			
	        // Only DONE, UNDONE and REDONE reach the listeners. Other event types, such as
	        // ABOUT_TO_* and OPERATION_REMOVED, are dropped.
	        switch (event.getEventType()) {
			case OperationHistoryEvent.UNDONE: 
				notifyOperationUndone(createUndoneListenerEvent(event));
				break;
			case OperationHistoryEvent.DONE:
				notifyOperationExecuted(createExecutedRedoneEvent(event, true));
				break;
			case OperationHistoryEvent.REDONE:
				notifyOperationRedone(createExecutedRedoneEvent(event, false));
				break;
			}
		}

		/**
		 * Liest dieNamen der Undo und Redo Stacks aus und fügt diese einem Wert-Objekt UndoServiceListenerEvent hinzu, 
		 * welches nachfolgend als Event weitergegeben wird.
		 */
		private UndoServiceListenerEvent createExecutedRedoneEvent(OperationHistoryEvent event, boolean done) {
			IUndoableOperation[] undoHistory = event.getHistory().getUndoHistory(fContext);
			String undoLabel = event.getOperation().getLabel();
			// DONE comes before the history adds the operation and flushes the redo stack; REDONE
			// comes after the operation moved to the undo stack. The newest entry is the last one.
			int undoCount = undoHistory.length + (done ? 1 : 0);
			
			IUndoableOperation[] redoHistory = done ? new IUndoableOperation[0] : event.getHistory().getRedoHistory(fContext);
			int redoCount = redoHistory.length;
			String redoLabel = redoHistory.length > 0 ? redoHistory[redoCount - 1].getLabel() : "Wiederholen nicht möglich";
			
			return new UndoServiceListenerEvent(undoCount, undoLabel, redoCount, redoLabel);
		}


		private UndoServiceListenerEvent createUndoneListenerEvent(OperationHistoryEvent event) {
			IUndoableOperation[] undoHistory = event.getHistory().getUndoHistory(fContext);
			String undoLabel = undoHistory.length > 0 ? undoHistory[undoHistory.length - 1].getLabel() : "Rückgängig nicht möglich";
			int undoCount = undoHistory.length;

			IUndoableOperation[] redoHistory = event.getHistory().getRedoHistory(fContext);
			// UNDONE comes after the operation moved to the redo stack; it gives the redo label.
			int redoCount = redoHistory.length;
			String redoLabel = event.getOperation().getLabel();
			
			return new UndoServiceListenerEvent(undoCount, undoLabel, redoCount, redoLabel);
		}
		
		private void notifyClear() {
			for (IUndoServiceListener listener : fListeners) {
				listener.clear();
			}			
		}
		
		private void notifyOperationExecuted(UndoServiceListenerEvent event) {
			for (IUndoServiceListener listener : fListeners) {
				listener.operationExecuted(event);
			}
		}

		private void notifyOperationRedone(UndoServiceListenerEvent event) {
			for (IUndoServiceListener listener : fListeners) {
				listener.operationRedone(event);
			}
		}

		private void notifyOperationUndone(UndoServiceListenerEvent event) {
			for (IUndoServiceListener listener : fListeners) {
				listener.operationUndone(event);
			}
		}
	}
		
	/**
	 * The history for this service.
	 */
	private final IOperationHistory fHistory;
	
	private final IUndoContext fContext;
	
	private ListenerProxy fListenerProxy;

	public UndoService(IOperationHistory history) {
		if(history == null){
			throw new NullArgumentException("history");
		}
		fHistory = history;
		fContext = new UndoContext();
	}
	
	@Override
	public IDisposable addListener(IUndoServiceListener listener) {
		// The proxy is created and registered with the history on the first listener only. Until
		// then the history carries no listener from this service.
		if(fListenerProxy == null){
			fListenerProxy = new ListenerProxy(fContext);
			fHistory.addOperationHistoryListener(fListenerProxy);
		}
		return fListenerProxy.addListener(listener);
	}

	@Override
	public void clearHistorie(){
		// limit 0 flushes the history of this context, then the limit is restored
		fHistory.setLimit(fContext, 0);
		fHistory.setLimit(fContext, UNDO_LIMIT);
		
		// With no listener ever added there is no proxy, so a clear notifies no one.
		if (fListenerProxy != null) {
			fListenerProxy.notifyClear();
		}
	}

	@Override
	public void execute(IUndoableOperation operation) {
		// The context must be attached before execute, or the history would file the operation
		// under no context of this service and undo() would not find it.
		prepareOperation(operation);
		executeOperation(operation);		
	}
	
	@Override
	public void redo() {
		IUndoableOperation operation= fHistory.getRedoOperation(fContext);
		if (operation != null) {
			redoOperation(operation);
		}
	}

	@Override
	public void redo(IUndoableOperation operation) {
		prepareOperation(operation);
		redoOperation(operation);
	}
	
	@Override
	public void undo() {
		IUndoableOperation operation= fHistory.getUndoOperation(fContext);
		if (operation != null) {
			undoOperation(operation);
		}
	}
	
	@Override
	public void undo(IUndoableOperation operation) {
		prepareOperation(operation);
		undoOperation(operation);
	}
	
	/**
	 * Adds the given operation to the undo history and makes a call to its execute method.
	 * 
	 * @param operation
	 *            the operation to execute.
	 * @see org.eclipse.core.commands.operations.IOperationHistory#execute(org.eclipse.core.commands.operations.IUndoableOperation,
	 *      IProgressMonitor, IAdaptable)
	 */
	private void executeOperation(IUndoableOperation operation) {
		try {
			// Monitor and info are passed as null. A checked ExecutionException is rethrown
			// unchecked as PeldeniaException.
			fHistory.execute(operation, null, null);
		} catch (ExecutionException e) {
			throw new PeldeniaException(e);
		}
	}
	
	private void prepareOperation(IUndoableOperation operation) {
		// bind the operation to the undo context of this service
		operation.addContext(fContext);
	}

	private void redoOperation(IUndoableOperation operation) {
		try {
			fHistory.redoOperation(operation, null, null);
		} catch (ExecutionException e) {
			throw new PeldeniaException(e);
		}
	}

	private void undoOperation(IUndoableOperation operation) {
		try {
			fHistory.undoOperation(operation, null, null);
		} catch (ExecutionException e) {
			throw new PeldeniaException(e);
		}
	}
}
