package ch.peldenia.designer.core.services.project;

import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.model.project.ProjectDescription;
import ch.peldenia.util.model.dispose.IDisposable;

/**
 * 
 * Manages the current project
 * 
 *
 */
public interface IProjectService {

	/**
	 * 
	 * Add a listener to the project change
	 * 
	 * @param listener the listener to add
	 * @return the disposable handle to remove the listener
	 */
	public IDisposable addProjectChangeListener(final IProjectChangeListener listener);
	
	/**
	 * 
	 * Closes the currently opened project if has been opened
	 * 
	 */
	public void closeProject();

	/**
	 * 
	 * Get current project, null if no project opened
	 * 
	 * @return the current project or null if no project opened
	 */
	public IProject getCurrentProject();
	
	/**
	 * 
	 * States if a project is open (or currently being closed) or not
	 * 
	 * @return true, if one is open
	 */
	public boolean isProjectOpen();
	
	/**
	 * 
	 * Open the project for the current version
	 * 
	 * @return the current opened project, null if no project opened
	 */
	public IProject openProject(final ProjectDescription desc);
}
