package ch.peldenia.designer.core.services.project;

import ch.peldenia.designer.core.model.project.IProject;

/**
 * 
 * The project change listener.
 * 
 * Note: this is not completed because in current use cases, 2 Events are enought.
 *
 */
public interface IProjectChangeListener {

	/*
	 * Notify that the project is opened
	 */
	public void postProjectOpened(final IProject project);
	
	/*
	 * Notify that the project is to be closed
	 */
	public void preProjectClosed(final IProject project);
}
