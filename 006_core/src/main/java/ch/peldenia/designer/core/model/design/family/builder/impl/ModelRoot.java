package ch.peldenia.designer.core.model.design.family.builder.impl;

import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.html.IHTMLModel;
import ch.peldenia.designer.core.model.variable.IVariableStore;
import ch.peldenia.image.IImageRepo;

/**
 * Implementation of the root of the model.
 */
public final class ModelRoot implements IModelRoot
{
  /** css model */
  private final ICSSModel fCSSModel;

  /** html model */
  private final IHTMLModel fHTMLModel;

  /** image repo */
  private final IImageRepo fImageRepo;

  /** variable store */
  private final IVariableStore fVariableStore;

  /**
   * create root
   * @param cssModel the css model
   * @param htmlModel the html model
   * @param imageRepo the image repository
   * @param variableStore the variable store
   */
  public ModelRoot(final ICSSModel cssModel, final IHTMLModel htmlModel, final IImageRepo imageRepo, final IVariableStore variableStore)
  {
    // The root keeps the given references as they are; any of them may be null if the model
    // builder never set it. The fields are final, so a root always points at the same four
    // objects, while dependent commands may still change those objects.
    fCSSModel = cssModel;
    fHTMLModel = htmlModel;
    fImageRepo = imageRepo;
    fVariableStore = variableStore;
  }

  /** @see ch.peldenia.designer.core.model.design.family.IModelRoot#getCSSModel() */
  @Override
  public ICSSModel getCSSModel()
  {
    return fCSSModel;
  }

  /** @see ch.peldenia.designer.core.model.design.family.IModelRoot#getHTMLModel() */
  @Override
  public IHTMLModel getHTMLModel()
  {
    return fHTMLModel;
  }

  /** @see ch.peldenia.designer.core.model.design.family.IModelRoot#getImageRepo() */
  @Override
  public IImageRepo getImageRepo()
  {
    return fImageRepo;
  }

  /** @see ch.peldenia.designer.core.model.design.family.IModelRoot#getVariableStore() */
  @Override
  public IVariableStore getVariableStore()
  {
    return fVariableStore;
  }

}
