/*
 * A file path model with listener registration. Mode tells the browse button whether to pick a
 * file or a directory.
 */
package ch.peldenia.util.swing.components.path;

import ch.peldenia.util.model.dispose.IDisposable;

import java.io.File;

public interface IFilePathModel {

	public enum Mode {
		file,
		directory
	}
	
	IDisposable addChangeListener(IChangeListener changeListener);

	File getFile();

	Mode getMode();

	void setFile(File file);

}
