package ch.peldenia.util.swing.components.path;

import java.io.File;

/**
 * Receives the model's file after setFile stored a different value.
 */
public interface IChangeListener {

	/**
	 * wird aufgerufen, wenn sich im File etwas verändert hat
	 * 
	 * @param file wurde seit letztem Lesen geändert, null heisst, kein File ausgewählt
	 */
	void fileChanged(File file);
}
