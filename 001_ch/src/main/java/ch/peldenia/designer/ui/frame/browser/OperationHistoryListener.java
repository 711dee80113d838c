package ch.peldenia.designer.ui.frame.browser;

import ch.peldenia.css.file.ICSSValueToStringConverterExt;
import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.services.imgdeployer.CleanUpDeadImageListener;
import ch.peldenia.designer.core.services.undo.IUndoServiceListener;
import ch.peldenia.designer.core.services.undo.UndoServiceListenerEvent;
import ch.peldenia.image.IImageService;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.model.dispose.IDisposable;

import org.apache.commons.lang.NullArgumentException;

/**
 * Listener for design changes.
 */
class OperationHistoryListener implements IUndoServiceListener
{
	/**
	 * Model.
	 */
	private final ILocation fLocation;
	
	/**
	 * The project.
	 */
	private IProject fProject;

	/**
	 * Image listener.
	 */
	private CleanUpDeadImageListener fCleanUpListener;

	/**
	 * Image listener disposable.
	 */
	private IDisposable fListenerDisposable;

	/**
	 * C'tor
	 * 
	 * @param browsercontroller the controller.
	 */
	public OperationHistoryListener(final ILocation browsercontroller)
	{
        // Null is rejected so every later fLocation.set call has a target.
        if(browsercontroller==null) throw new NullArgumentException("browsercontroller");
		fLocation = browsercontroller;
	}
	
	/**
	 * Clear does nothing.
	 */
	public void clear()
	{
		
	}

	/**
	 * Updates the design after an operation.
	 * 
	 * @param event the event which contains the executed operation.
	 */
	public void operationExecuted(UndoServiceListenerEvent event)
	{
		// Requires setProject to have run: fProject and fCleanUpListener are dereferenced without
		// checks.
		generateDesignAndUpdateBrowser();
	}

	/**
	 * Updates the design after a redo.
	 * 
	 * @param event the event which contains the redone operation.
	 */
	public void operationRedone(UndoServiceListenerEvent event)
	{
		generateDesignAndUpdateBrowser();
	}

	/**
	 * Updates the design after an undo.
	 * 
	 * @param event the event which contains the undone operation.
	 */
	public void operationUndone(UndoServiceListenerEvent event)
	{
		generateDesignAndUpdateBrowser();
	}
	
	/**
	 * Sets the current project.
	 * 
	 * @param project the project.
	 */
	public void setProject(IProject project)
	{
		// Detaches the cleanup listener from the previous project's image service before replacing
		// it; null only on the first call.
		if (fListenerDisposable != null)
		{
			fListenerDisposable.dispose();
		}
		
		fProject = project;
		// project must be non-null; its demo picture directory scopes the cleanup listener.
		fCleanUpListener = new CleanUpDeadImageListener(fProject.getProjectDescription().getDemoPicsDir());
		fListenerDisposable = fProject.getImageService().addListener(fCleanUpListener);
		generateDesignAndUpdateBrowser();
	}

	/**
	 * Generates the css model.
	 * 
	 * @param path the path.
	 */
	private void generateCSSModel(IPath path)
	{
		IPath cssDir = fProject.getProjectDescription().getDemoCSSDir();
		ICSSValueToStringConverterExt converter = new ImagePathResolver(getImageService(), cssDir);
		// Uses the demo CSS directory; the path argument is not used.
		fProject.getCSSModel().generateCSSForDemo(cssDir, converter);
	}

	/**
	 * Generates the design.
	 * 
	 * @return the path of the index.html.
	 */
	private String generateDesign()
	{
		IPath path = fProject.getProjectDescription().getDemoDir();
		System.out.println("destDir " + path.getURLPath());
		// Marks the window in which deploys count for cleanup. It must enclose both HTML and CSS
		// generation.
		fCleanUpListener.deploymentStart();
		IPath indexFilePath = generateHTMLModel(path);
		generateCSSModel(path);
		// deploymentEnd is called only after all deploys finish, so cleanup sees the complete set
		// of images.
		getImageService().waitForDeployCompletion();
		fCleanUpListener.deploymentEnd();
		return indexFilePath.toURLString();
	}

	/**
	 * Generates the design and updates the browser.
	 */
	private void generateDesignAndUpdateBrowser()
	{
		// The whole design is rebuilt and reloaded on every operation, undo and redo.
		updateBrowser(generateDesign());
	}

	/**
	 * Generate the html model.
	 * 
	 * @param path the path where to generate.
	 * @return the path of the generated index file.
	 */
	private IPath generateHTMLModel(IPath path)
	{
		HTMLImagePathResolver pathResolver = new HTMLImagePathResolver(getImageService(), fProject.getProjectDescription().getDemoDir());
		return fProject.getHTMLModel().generateFile(path,pathResolver);
	}

	/**
	 * Get image service.
	 * 
	 * @return the image service.
	 */
	private IImageService getImageService()
	{
		return fProject.getImageService();
	}

	/**
	 * Updates the model.
	 * 
	 * @param url the url.
	 */
	private void updateBrowser(String url)
	{
		System.out.println("url " + url);
		// BrowserModel.set notifies its listeners, which load the new index file URL.
		fLocation.set(url);
	}
}
