package ch.peldenia.designer.core.services.undo;

import ch.peldenia.util.model.dispose.IDisposable;

import org.eclipse.core.commands.operations.IUndoableOperation;

/**
 * Schnittstelle für einen Service, der Undo Operationen ausführen kann.
 * 
 */
public interface IUndoService {
	/**
	 * Fügt den übergebenen Listener hinzu. 
	 * 
	 * @param listener Der Listener, der hinzugefügt werden soll.
	 * @return ein Objekt, über welchen der Listener wieder entfernt werde kann(kann ignoriert werden).
	 */
	public IDisposable addListener(IUndoServiceListener listener);
	
	/**
	 * Löscht die gesammte History, auf die dieser Service operiert.
	 */
	public void clearHistorie();
	
	/**
	 * Führt works aus, die Operationen protokolliert um damit zu einem Zeitpunkt eine Wiederholung (see redo(..) oder undo(..)
	 * bzw. redo() oder undo) ausführen kann.
	 * @param operation Die Operatione, die ausgeführt werden soll.
	 */
	public void execute(IUndoableOperation operation);
	
	/**
	 * Führt die Operatione aus dem History Stack aus, die nun als letztes Rückgängig gemacht werden würde.
	 * Dadurch wird die Operatiog akutalisiert und an die operatione aus dem Undo
	 * Stack (See undo()) angehänt.
	 */
	public void redo();
	
	/**
	 * Führt die works aus, welches die zuletzt mit undo(..) rückgängig (undo) gemachte operatione rückgängig macht.
     * Dabei muss die übergebene Operation identisch mit der rückgängig gemachten sein.
	 * @param operation Die operatione, die rückgängig gemacht werden soll. Dabei muss die Operation die identische Instanz sein.
	 */
	public void redo(IUndoableOperation operation);
	
	/**
	 * Z.B: Rückgängig machen von Aktionen.
	 */
	public void undo();
	
	/**
	 * z.B. Rückgängig machen von Aktionen.
	 * Dabei wird die übergebene operation mit einem UndoContext versehen. 
	 */
	public void undo(IUndoableOperation operation);
}
