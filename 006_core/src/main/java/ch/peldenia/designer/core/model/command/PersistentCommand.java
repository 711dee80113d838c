/*
 * Base for commands that act on a model root. It stores a copy of the given command type, a
 * dependency and the model context, and offers shortcuts to the context's CSS, HTML, image and
 * variable parts. Subclasses implement execute to return a further persistent command. The context
 * field is transient, so Java serialization skips it, and a restored command needs setModelContext
 * before any shortcut is used.
 */
package ch.peldenia.designer.core.model.command;

import ch.peldenia.designer.core.model.command.dependent.ICommandDependency;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.html.IHTMLModel;
import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.model.variable.IVariableStore;
import ch.peldenia.image.IImageRepo;

import java.util.Collection;
import java.util.Collections;

public abstract class PersistentCommand implements ICommand {
	private ICommandType fCommandType;
	private ICommandDependency fDependency;

	private transient IModelRoot fModelContext;

	public PersistentCommand(final IModelRoot modelContext, final ICommandType type, final ICommandDependency dependency) {
		// Copying keeps later changes to the caller's type object from affecting this command; a
		// null type stays null.
		setCommandType(type != null ? type.copy() : null);
		setDependency(dependency);
		fModelContext = modelContext;
	}

	public abstract PersistentCommand execute();

	/** by default no additional command types are removed.
	 * override to remove additional command types.
	 */
	public Collection<ICommandType> getAdditionalCommansToRemove() {
		return Collections.emptyList();
	}

	public ICommandType getCommandType() {
		return fCommandType;
	}

	public ICommandDependency getDependency() {
		return fDependency;
	}
	
	/**
	 * Takes a project as the new context. It is stored in the model root field, so any IProject is
	 * also an IModelRoot.
	 */
	public void setModelContext(final IProject project){
		fModelContext = project;
	}

	
	/**
	 * Convenience method
	 */
	protected ICSSModel getCSSModel(){
		return getModelContext().getCSSModel();
	}
	
	/**
	 * Convenience method
	 */
	protected IHTMLModel getHTMLModel(){
		return getModelContext().getHTMLModel();
	}

	/** 
	 * Convenience method
	 * @return The image repo
	 */
	protected IImageRepo getImageRepo(){
		return fModelContext.getImageRepo();
	}
	
	/**
	 * Returns the model context to which this command applies
	 */
	protected IModelRoot getModelContext(){
		return fModelContext;
	}
	
	/** 
	 * Convenience method
	 * @return The variable store
	 */
	protected IVariableStore getVariableStore(){
		return fModelContext.getVariableStore();
	}

	private void setCommandType(final ICommandType type) {
		this.fCommandType = type;
	}

	private void setDependency(final ICommandDependency dependency) {
		this.fDependency = dependency;
	}

}
