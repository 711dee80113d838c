/*
 * Root model of a design family: along with the image repository, CSS and HTML models and variable
 * store it inherits, it exposes an export variable store factory, a command dependency manager, an
 * image collection and a list of tasks reachable by index or iteration.
 */
package ch.peldenia.designer.core.model.design.family;

import ch.peldenia.designer.core.export.variable.IExportVariableStoreFactory;
import ch.peldenia.designer.core.model.command.dependent.ICommandDepedencyManager;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.image.IImageCollection;
import ch.peldenia.designer.core.model.html.IHTMLModel;
import ch.peldenia.image.IImageRepo;

public interface IDesignFamily extends IModelRoot
{
    IExportVariableStoreFactory getExportVariableStoreFactory();
    
    ICommandDepedencyManager getCommandDepedencyManager();

    IImageRepo getImageRepo();
    
    IImageCollection getImageCollection();

    int getTaskCount();

    IDesignFamilyTask getTask(int idx);

    Iterable<IDesignFamilyTask> getTasks();

    ICSSModel getCSSModel();

    IHTMLModel getHTMLModel();
}
