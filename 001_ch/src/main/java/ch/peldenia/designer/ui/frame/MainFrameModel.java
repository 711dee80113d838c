package ch.peldenia.designer.ui.frame;

import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectChangeListener;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.project.impl.VersionUtil;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.ui.family.DesignFamilyRibbonContentBuilderStrategy;
import ch.peldenia.designer.ui.frame.browser.BrowserModel;
import ch.peldenia.designer.ui.frame.ribbon.EmptyBuilder;
import ch.peldenia.designer.ui.frame.ribbon.IExportActionContext;
import ch.peldenia.designer.ui.frame.ribbon.IRibbonContentBuilderStrategy;
import ch.peldenia.designer.ui.frame.ribbon.ITaskbarComponentFactoryProvider;
import ch.peldenia.designer.ui.frame.ribbon.ProtoypeBuilder;
import ch.peldenia.designer.ui.frame.ribbon.TaskbarComponentFactoryProvider;
import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.IDisposable;
import ch.peldenia.util.swing.frame.FrameFactory;

import java.awt.Window;

import javax.swing.WindowConstants;

/**
 * Contains data and model actions.
 * 
 */
public final class MainFrameModel
{
	/**
	 * React to project change.
	 */
	private class ProjectChangeListener implements IProjectChangeListener
	{

		public void postProjectOpened(IProject project)
		{
			// Clears undo history from any previous project before the new project is bound.
			fUndoService.clearHistorie();
			// Binding the project regenerates the demo design and loads it in the browser before
			// the ribbon and title change.
			setProjectOnHistorieListener(project);
			IRibbonContentBuilderStrategy builderStrategy = new DesignFamilyRibbonContentBuilderStrategy(project
					.getDesignFamily(), getTaskbarActions());
			setRibbonContentBuilder(builderStrategy);
			setWindowTitle(project);
		}

		public void preProjectClosed(IProject project)
		{
			// Listeners get EmptyBuilder; MainFrame ignores it while the ribbon already has tasks.
			setRibbonContentBuilder(EmptyBuilder.instance);
		}

	}

	/**
	 * List of model listener.
	 */
	private final ListenerList<IModelChangeListener> fListeners = new ListenerList<IModelChangeListener>();

	/**
	 * Browser model.
	 */
	private final BrowserModel fBrowserModel;

	/**
	 * Builder strategy.
	 */
	private IRibbonContentBuilderStrategy fRibbonContentStrategy;

	/**
	 * Undo service.
	 */
	private final IUndoService fUndoService;

	/**
	 * Factory method.
	 * 
	 * @param service the project service.
	 * @param undoService the undo service.
	 * @return the main frame model.
	 */
	public static MainFrameModel create(IProjectService service, IUndoService undoService)
	{
		// No listener is registered yet, so setting the empty builder only stores it. The project
		// listener comes last, so no project event reaches a half-built model.
		final MainFrameModel model = new MainFrameModel(BrowserModel.create(undoService), undoService);
		model.setRibbonContentBuilder(EmptyBuilder.instance);
		model.addListenerToProjectService(service);
		return model;
	}

	/**
	 * C'tor
	 * 
	 * @param browserModel the browser model.
	 * @param undoService the undo service.
	 */
	private MainFrameModel(BrowserModel browserModel, IUndoService undoService)
	{
		fBrowserModel = browserModel;
		fUndoService = undoService;
	}

	/**
	 * Add model listener.
	 * 
	 * @param listener listener.
	 * @return dispose to remove the listener.
	 */
	public IDisposable addModelListenner(IModelChangeListener listener)
	{
		return fListeners.add(listener);
	}

	/**
	 * Get the browser model.
	 * 
	 * @return the browser model.
	 */
	public BrowserModel getBrowserModel()
	{
		return fBrowserModel;
	}

	/**
	 * Default close operation for the main frame.
	 * 
	 * @return the operation.
	 */
	public int getDefaultCloseOperation()
	{
		// DISPOSE_ON_CLOSE makes Swing fire windowClosed, which MainFrame relies on to run the
		// window disposable.
		return WindowConstants.DISPOSE_ON_CLOSE;
	}

	/**
	 * Get content builder.
	 * 
	 * @return the content builder.
	 */
	public IRibbonContentBuilderStrategy getRibbonContentBuilder()
	{
		return fRibbonContentStrategy;
	}

	/**
	 * Get content builder for the taskbar.
	 * 
	 * @return the taskbar builder.
	 */
	public ITaskbarComponentFactoryProvider getTaskbarActions()
	{
		// Each call builds a new export context.
		return TaskbarComponentFactoryProvider.create(createExportContext());
	}

	/**
	 * Sets window title.
	 * 
	 * @param project the project.
	 */
	public void setWindowTitle(IProject project)
	{
		for (final IModelChangeListener listener: fListeners)
		{
			// For example "Designer - <version> - <project description>", sent to every listener.
			listener.updateTitle("Designer - " + VersionUtil.getVersion() + " - " + project.getProjectDescription().toString());
		}
	}

	/**
	 * Notifies all listner to a screenshot request.
	 */
	protected void notifyScreenshotRequest()
	{
		for (final IModelChangeListener listener: fListeners)
		{
			listener.createPreviewImage();
		}

	}

	/**
	 * Register model listener to the project service.
	 * 
	 * @param service the project service.
	 */
	private void addListenerToProjectService(IProjectService service)
	{
		service.addProjectChangeListener(new ProjectChangeListener());
	}

	/**
	 * Create context for the export actions.
	 * 
	 * @return the context.
	 */
	private IExportActionContext createExportContext()
	{
		return new IExportActionContext()
		{

			public void createPreviewImage()
			{
				notifyScreenshotRequest();
			}

			public Window getParent()
			{
				return FrameFactory.getMainFrame();
			}

			public IProject getProject()
			{
				// Looks up the current project at call time, not when the context was created.
				return Registry.getSingleton(IProjectService.class).getCurrentProject();
			}

		};
	}

	/**
	 * Notifies all listeners to a builder change.
	 */
	private void notifyBuilderStrategyChanged()
	{
		for (final IModelChangeListener listener: fListeners)
		{
			listener.builderChanged(fRibbonContentStrategy);
		}
	}

	/**
	 * Set the project which is needed to bind the browser history.
	 * 
	 * @param project the project.
	 */
	private void setProjectOnHistorieListener(IProject project)
	{
		fBrowserModel.setProject(project);
	}

	/**
	 * Set a new builder and notify listener.
	 * 
	 * @param builderStrategy the new builder.
	 */
	private void setRibbonContentBuilder(IRibbonContentBuilderStrategy builderStrategy)
	{
		// A null builder is replaced by a ProtoypeBuilder, so listeners never receive null.
		if (builderStrategy == null)
		{
			builderStrategy = new ProtoypeBuilder();
		}
		fRibbonContentStrategy = builderStrategy;
		notifyBuilderStrategyChanged();
	}
}
