package ch.peldenia.designer.core.services.undo;

/**
 * Event eines UndoService. Enthält die Operation Namen Texte um einen Dialog mit z.B. den 
 * Undo und Redo Texten anzuzeigen.
 * 
 */
public final class UndoServiceListenerEvent {
	private final int fUndoCount;
	private final int fRedoCount;
	private final String fRedoLabel;
	private final String fUndoLabel;

	/**
	 * Immutable value. The constructor takes undo count and label before the redo ones. An empty
	 * stack gives a count of 0 and a fixed "not possible" text as its label, never null.
	 */
	public UndoServiceListenerEvent(int undoCount, String undoLabel, int redoCount, String redoLabel) {
		fUndoCount = undoCount;
		fUndoLabel = undoLabel;
		
		fRedoCount = redoCount;
		fRedoLabel = redoLabel;
	}
	
	/**
	 * Anzahl noch auszuführenden Redo operatione.
	 */
	public int getRedoCount() {
		return fRedoCount;
	}
	
	/**
	 * Beschreibender Text für die nächste Redo operatione.
	 */
	public String getRedoLabel() {
		return fRedoLabel;
	}
	
	/**
	 * Anzahl noch auszuführenden Undo operatione.
	 */
	public int getUndoCount() {
		return fUndoCount;
	}
	
	/**
	 * Beschreibender Text für die nächste Undo operatione.
	 */
	public String getUndoLabel() {
		return fUndoLabel;
	}		
}
