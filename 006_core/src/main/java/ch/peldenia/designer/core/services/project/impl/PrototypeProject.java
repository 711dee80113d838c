/*
 * Placeholder IProject that ProjectService.openProject sets as the current project while
 * createProject builds the real one, so code reading getCurrentProject in that phase, such as
 * ProjectStrategy resolving paths against the root path, gets a description instead of null. Only
 * the description is served; dispose and update do nothing, and every model accessor throws
 * UnsupportedOperationException.
 */
package ch.peldenia.designer.core.services.project.impl;

import ch.peldenia.designer.core.model.command.ICommandExecutor;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.IDesignFamily;
import ch.peldenia.designer.core.model.html.IHTMLModel;
import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.model.project.ProjectDescription;
import ch.peldenia.designer.core.model.variable.IVariableStore;
import ch.peldenia.image.IImageRepo;
import ch.peldenia.image.IImageService;
import ch.peldenia.memoria.IUpdate;

/**
 * 
 * This is the prototype project which is set before loading the final project decision. It is needed to avoid null pointers on the project start up
 * phase.
 * 
 *
 */
public class PrototypeProject implements IProject{

	/**
	 * The description for the current project
	 */
	private final ProjectDescription fDesc;
	
	/**
	 * Initalizes a prototype pattern
	 */
	public PrototypeProject(final ProjectDescription desc){
		// Stored as given; a null description is not rejected and would be returned as null.
		fDesc = desc;
	}
	
	public void beginMultiUpdate() {
		throw new UnsupportedOperationException("Not allowed on the PrototypeProject");
	}

	/**
	 * Owns no models, so if createProject throws and this placeholder stays current, a later
	 * closeProject disposes it without effect.
	 */
	public void dispose() {
		//NOTHING
	}

	public void endMultiUpdate() {
		throw new UnsupportedOperationException("Not allowed on the PrototypeProject");
	}

	public ICSSModel getCSSModel() {
		throw new UnsupportedOperationException("Not allowed on the PrototypeProject");
	}

	public IDesignFamily getDesignFamily() {
		throw new UnsupportedOperationException("Not allowed on the PrototypeProject");
	}

	public ICommandExecutor getExecutor() {
		throw new UnsupportedOperationException("Not allowed on the PrototypeProject");
	}

	public IHTMLModel getHTMLModel() {
		throw new UnsupportedOperationException("Not allowed on the PrototypeProject");
	}

	public IImageRepo getImageRepo() {
		throw new UnsupportedOperationException("Not allowed on the PrototypeProject");
	}

	public IImageService getImageService() {
		throw new UnsupportedOperationException("Not allowed on the PrototypeProject");
	}

	public ProjectDescription getProjectDescription() {
		return fDesc;
	}

	public IVariableStore getVariableStore() {
		throw new UnsupportedOperationException("Not allowed on the PrototypeProject");
	}

	/**
	 * Updates are silently dropped, unlike the multi-update brackets, which throw.
	 */
	public void update(IUpdate update) {
		//NOTHING
	}

}
