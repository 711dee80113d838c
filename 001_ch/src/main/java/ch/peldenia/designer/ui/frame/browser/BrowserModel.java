package ch.peldenia.designer.ui.frame.browser;

import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.IDisposable;

import java.io.File;

import org.apache.commons.lang.NullArgumentException;

/**
 * Model for the browser.
 */
public class BrowserModel implements ILocation
{
	/**
	 * Listener for the navigation.
	 */
	private final ListenerList<ILocationChangeListner> fListeners = new ListenerList<ILocationChangeListner>();

	/**
	 * Current location.
	 */
	private String fLocation;

	/**
	 * The location of the runner.
	 */
	private File fXULRunnerHomeDir;

	/**
	 * The history listener.
	 */
	private OperationHistoryListener fListener;
	
	/**
	 * Factory method for the browser model.
	 * 
	 * @param undoService the undo service.
	 * @return the browser model.
	 */
	public static BrowserModel create(IUndoService undoService)
	{
		// Only this factory sets fListener; setProject relies on it being set.
		BrowserModel result = new BrowserModel();
		OperationHistoryListener listener = new OperationHistoryListener(result);
		// Every undo-service operation event from now on regenerates the design once a project is
		// set.
		undoService.addListener(listener);
		result.setOperationHistoryListener(listener);
		return result;
	}

	/**
	 * C'tor
	 */
	private BrowserModel()
	{
		
	}
	
	/**
	 * Add listener to get navigation calls.
	 * 
	 * @param listener the listener.
	 * @return the dispose to remove the listener.
	 */
	public IDisposable addLocationChangerListener(ILocationChangeListner listener)
	{
        if(listener==null) {
            // Null listeners are rejected up front, so the notify loop never holds null.
            throw new NullArgumentException("listener");
        }
		return fListeners.add(listener);
	}
	
	/**
	 * Get initial location
	 * 
	 * @return the location.
	 */
	public String getInitLocation()
	{
		return fLocation;
	}

	/**
	 * Get the directory of xul runner.
	 * 
	 * @return the directory.
	 */
	public File getXULRunnerHomeDir()
	{
		return fXULRunnerHomeDir;
	}
	
	/**
	 * Set current location
	 * 
	 * @param location the location.
	 */
	public void set(String location)
	{
		// Unlike setInitLocation, this notifies listeners, which makes MainFrame load the URL.
		fLocation = location;
		notifyLocationChanged();
	}
	
	/**
	 * Set initial location.
	 * @param url the location.
	 */
	public void setInitLocation(String url)
	{
		// Stores without notifying; the value is read through getInitLocation.
		fLocation = url;
	}
	
	/**
	 * Sets the project for the browser history.
	 * 
	 * @param project the project.
	 */
	public void setProject(IProject project)
	{
		// Rebinds image cleanup and regenerates the design immediately.
		fListener.setProject(project);
	}
	
	/**
	 * Sets the directory of the xulrunner framework links.
	 * @param runnerHomeDir the directory.
	 */
	public void setXULRunnerHomeDir(File runnerHomeDir)
	{
		fXULRunnerHomeDir = runnerHomeDir;
	}

	/**
	 * Notifies all listeners about the current location.
	 */
	private void notifyLocationChanged()
	{
		for (final ILocationChangeListner listener: fListeners)
		{
			listener.locationChanged(fLocation);
		}
	}
	
	/**
	 * Set history listener.
	 * @param listener the listener.
	 */
	private void setOperationHistoryListener(OperationHistoryListener listener)
	{
		fListener = listener;
	}
	

}
