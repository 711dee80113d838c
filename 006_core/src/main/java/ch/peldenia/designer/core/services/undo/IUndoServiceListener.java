package ch.peldenia.designer.core.services.undo;

/**
 * Receives counts and labels computed for the service's own undo context. clear is called only
 * from UndoService.clearHistorie, never from a history event.
 */
public interface IUndoServiceListener {
	/**
	 * Wird aufgerufen, wenn die UNDO Stacks gelescht wurden.
	 */
	public void clear();
	
	/**
	 * Wird aufgerufen, wenn die übergebene operatione ausgeführt wurde.
	 */
	public void operationExecuted(UndoServiceListenerEvent event);
	
	/**
	 * Wird aufgerufen, wenn die übergebene operatione redone wurde.
	 */
	public void operationRedone(UndoServiceListenerEvent event);
	
	/**
	 * Wird aufgerufen, wenn die übergebene operatione rückgängig gemacht wurde.
	 * @param event Event zur operatione, die rückgängig gemacht wurde.
	 */
	public void operationUndone(UndoServiceListenerEvent event);
}
