/*
 * Holds a built design family: its ordered tasks plus the services it was given, such as the
 * command dependency manager, the export variable store factory and the image collection. The CSS,
 * HTML and variable models and the image repo are not stored here. Each getter asks the model root
 * for them on every call, so this class never caches them.
 */
package ch.peldenia.designer.core.model.design.family.impl;

import ch.peldenia.designer.core.export.variable.IExportVariableStoreFactory;
import ch.peldenia.designer.core.model.command.dependent.ICommandDepedencyManager;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.IDesignFamily;
import ch.peldenia.designer.core.model.design.family.IDesignFamilyTask;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.design.family.image.IImageCollection;
import ch.peldenia.designer.core.model.html.IHTMLModel;
import ch.peldenia.designer.core.model.variable.IVariableStore;
import ch.peldenia.image.IImageRepo;

import java.util.List;

/**
 * The built family: its tasks, plus the model root's models and the family's services.
 */
public final class DesignFamily implements IDesignFamily {

	/**
	 * Stored as passed in, not copied, so the family and its creator share the same list.
	 */
	private final List<IDesignFamilyTask> fTasks;

	private final IModelRoot fRoot;

	private final ICommandDepedencyManager fManager;

	private final IExportVariableStoreFactory fExportVariableStoreFactory;

	private final IImageCollection fImageCollection;

	public DesignFamily(final List<IDesignFamilyTask> tasks, final IModelRoot root, final ICommandDepedencyManager manager,
			final IExportVariableStoreFactory exportVariableStoreFactory, final IImageCollection imageCollection) {
		fTasks = tasks;
		fRoot = root;
		fManager = manager;
		fExportVariableStoreFactory = exportVariableStoreFactory;
		fImageCollection = imageCollection;
	}

	@Override
	public IExportVariableStoreFactory getExportVariableStoreFactory() {
		return fExportVariableStoreFactory;
	}

	@Override
	public ICommandDepedencyManager getCommandDepedencyManager() {
		return fManager;
	}

	/**
	 * Comes from the model root, unlike the image collection, which is held directly.
	 */
	@Override
	public IImageRepo getImageRepo() {
		return fRoot.getImageRepo();
	}

	@Override
	public IImageCollection getImageCollection() {
		return fImageCollection;
	}

	@Override
	public int getTaskCount() {
		return fTasks.size();
	}

	@Override
	public IDesignFamilyTask getTask(final int idx) {
		// The index runs from 0 to getTaskCount() - 1; List.get throws IndexOutOfBoundsException
		// outside that range.
		return fTasks.get(idx);
	}

	@Override
	public Iterable<IDesignFamilyTask> getTasks() {
		// Returns the stored list itself, typed only as Iterable.
		return fTasks;
	}

	@Override
	public ICSSModel getCSSModel() {
		return fRoot.getCSSModel();
	}

	@Override
	public IHTMLModel getHTMLModel() {
		return fRoot.getHTMLModel();
	}

	@Override
	public IVariableStore getVariableStore() {
		return fRoot.getVariableStore();
	}
}
