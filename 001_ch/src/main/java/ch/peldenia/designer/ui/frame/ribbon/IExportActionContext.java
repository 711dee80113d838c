package ch.peldenia.designer.ui.frame.ribbon;

import ch.peldenia.designer.core.model.project.IProject;

import java.awt.Window;

/**
 * Gives ribbon actions the current project, a parent window and preview creation.
 */
public interface IExportActionContext {

	/**
	 * Returns the current project.
	 * 
	 * @return current project
	 */
	public IProject getProject();

	public Window getParent();
	
	public void createPreviewImage();
	
}
