/*
 * Shared entry point to a model's image repository, CSS model, HTML model and variable store;
 * IDesignFamily extends it and adds tasks and further services.
 */
package ch.peldenia.designer.core.model.design.family;

import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.html.IHTMLModel;
import ch.peldenia.designer.core.model.variable.IVariableStore;
import ch.peldenia.image.IImageRepo;

public interface IModelRoot
{

    IImageRepo getImageRepo();

    ICSSModel getCSSModel();

    IHTMLModel getHTMLModel();

    IVariableStore getVariableStore();
}
