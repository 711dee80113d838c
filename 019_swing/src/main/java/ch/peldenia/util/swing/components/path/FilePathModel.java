/*
 * Holds the chosen file and a file or directory mode. Registered listeners are told of every file
 * change; mode changes are not announced.
 */
package ch.peldenia.util.swing.components.path;

import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.IDisposable;

import java.io.File;

public class FilePathModel implements IFilePathModel {
	private final ListenerList<IChangeListener> fListeners = new ListenerList<IChangeListener>();
	private Mode fMode = Mode.file;
	private File fFile;
	
	@Override
	public IDisposable addChangeListener(final IChangeListener changeListener) {
		return fListeners.add(changeListener);
	}

	@Override
	public File getFile() {
		return fFile;
	}

	@Override
	public Mode getMode() {
		return fMode;
	}
	
	@Override
	public void setFile(final File file) {
		// file must not be null, because equals is called on it. Setting an equal path fires no
		// event.
		if (file.equals(fFile)) {
			return;
		}
		
		fFile = file;
		notifyFileChanged();
	}
	
	public void setMode(final Mode mode) {
		fMode = mode;
	}
	
	private void notifyFileChanged() {
		for (IChangeListener listener : fListeners) {
			// Listeners receive the new value, since it is assigned before this loop runs.
			listener.fileChanged(fFile);
		}
	}

}
