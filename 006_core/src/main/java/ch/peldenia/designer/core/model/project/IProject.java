package ch.peldenia.designer.core.model.project;

import ch.peldenia.designer.core.model.command.ICommandExecutor;
import ch.peldenia.designer.core.model.design.family.IDesignFamily;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.image.IImageService;
import ch.peldenia.util.model.dispose.IDisposable;

/**
 * One open project: its models (through the design family), its store and its services.
 */
public interface IProject extends IModelRoot, IUpdater, IDisposable {

	void beginMultiUpdate();

	void endMultiUpdate();

	IDesignFamily getDesignFamily();

	ICommandExecutor getExecutor();

	IImageService getImageService();

	ProjectDescription getProjectDescription();
}
