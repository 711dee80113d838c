package ch.peldenia.designer.core.services.project.impl;

import ch.peldenia.designer.core.model.design.family.IDesignFamily;
import ch.peldenia.designer.core.model.design.family.extension.point.DesignFamilyCollector;
import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.model.project.ProjectDescription;
import ch.peldenia.designer.core.model.project.ProjectFactory;
import ch.peldenia.designer.core.services.project.IProjectChangeListener;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.IDisposable;

import org.apache.commons.lang.NullArgumentException;

/**
 * 
 * The project service
 * 
 */
public final class ProjectService implements IProjectService {

	/**
	 * The change listener of the project
	 */
	private final ListenerList<IProjectChangeListener> fListeners = new ListenerList<IProjectChangeListener>();

	/**
	 * The current project. null if no project opened
	 */
	private IProject fProject;

	/**
	 * The current design family (a valid project may never excist without one)
	 */
	private IDesignFamily fFamily;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ch.peldenia.designer.core.services.project.IProjectService#addProjectChangeListener
	 * (ch.peldenia.designer.core.services.project.IProjectChangeListener)
	 */
	public IDisposable addProjectChangeListener(final IProjectChangeListener listener) {
		if (listener == null) {
			throw new NullArgumentException("listener");
		}
		return fListeners.add(listener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ch.peldenia.designer.core.services.project.IProjectService#closeProject ()
	 */
	public void closeProject() {
		// Closing when nothing is open does nothing.
		if (fProject == null) {
			return;
		}
		// Listeners are notified before dispose, so they can still read the project.
		notifyProjectClose(fProject);
		// cascaded disposal of all the involved project models
		fProject.dispose();
		// set to null, and let the gc do its job
		fProject = null;
		// GC point if a project has been closed
		System.gc();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ch.peldenia.designer.core.services.project.IProjectService#getCurrentProject ()
	 */
	public IProject getCurrentProject() {
		return fProject;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ch.peldenia.designer.core.services.project.IProjectService#isProjectOpen()
	 */
	public boolean isProjectOpen() {
		// This is also true while the PrototypeProject is set during opening.
		return (fProject != null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ch.peldenia.designer.core.services.project.IProjectService#openProject (
	 * ch.peldenia.designer.core.model.project.ProjectDescription)
	 */
	public IProject openProject(final ProjectDescription description) {
		// An open project is closed first, with its listeners notified. The prototype is then set
		// before createProject, so code running during creation sees a project with a description
		// instead of null.
		if (fProject != null) {
			closeProject();
		}

		// Prototype project
		fProject = new PrototypeProject(description);
		
		// Create the new project
		fProject = createProject(description);

		// Notify the listeners
		notifyPostProjectOpened(fProject);

		return fProject;
	}

	/*
	 * Creates a project (insert only the modelrepo implementation file to create a
	 * different one)
	 */
	private IProject createProject(final ProjectDescription description) {
		// A new collector is created on every open, and the first family found is used.
		fFamily = DesignFamilyCollector.create().getFirstFamily();
		return ProjectFactory.create(description, fFamily);
	}

	/*
	 * Notify all listeners that a project is opend
	 */
	private void notifyPostProjectOpened(final IProject project) {
		// Listeners run on the caller's thread. An exception from one stops the rest, and fProject
		// stays set.
		for (final IProjectChangeListener l : fListeners) {
			l.postProjectOpened(project);
		}
	}

	/*
	 * Notify all listeners, that the project will be closed
	 */
	private void notifyProjectClose(final IProject project) {
		for (final IProjectChangeListener l : fListeners) {
			l.preProjectClosed(project);
		}
	}
}
