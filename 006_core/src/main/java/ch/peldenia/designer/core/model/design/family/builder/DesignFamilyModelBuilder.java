/*
 * Collects the parts of a design family into mutable fields and hands them to the builders it
 * creates: CSS and HTML models, an image repository, a variable store, an export variable store
 * factory and an image collection. The CSS and HTML models are either loaded from directories or
 * set directly, and those methods return this so calls can be chained. The image and variable
 * builders receive this builder itself. addDependentCommand reads the fields at the moment it is
 * called, so each setter or load it relies on must run before it.
 */
package ch.peldenia.designer.core.model.design.family.builder;

import ch.peldenia.designer.core.export.variable.IExportVariableStoreFactory;
import ch.peldenia.designer.core.model.css.CSSModelFactory;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.builder.command.DesignCommandDependencyBuilder;
import ch.peldenia.designer.core.model.design.family.builder.command.IDesignFamilyDependentCommandBuilder;
import ch.peldenia.designer.core.model.design.family.builder.image.IDesignFamilyImageBuilder;
import ch.peldenia.designer.core.model.design.family.builder.impl.DesignFamilyImageBuilder;
import ch.peldenia.designer.core.model.design.family.builder.impl.ModelRoot;
import ch.peldenia.designer.core.model.design.family.builder.variables.IDesignFamilyVariableStoreBuilder;
import ch.peldenia.designer.core.model.design.family.builder.variables.VariableStoreBuilder;
import ch.peldenia.designer.core.model.design.family.image.IImageCollection;
import ch.peldenia.designer.core.model.html.IHTMLModel;
import ch.peldenia.designer.core.model.html.impl.HTMLModelFactory;
import ch.peldenia.designer.core.model.variable.IVariableStore;
import ch.peldenia.image.impl.ImageRepo;
import ch.peldenia.util.io.path.IPath;

import org.apache.commons.lang.NullArgumentException;

/**
 * Builds the design family model
 */
public class DesignFamilyModelBuilder implements IDesignFamilyModelBuilder
{
  /** css model */
  private ICSSModel fCSSModel;
  
  /** html model */
  private IHTMLModel fHTMLModel;
  
  /** image repository */
  private ImageRepo fImageRepo;
  
  /** variable store */
  private IVariableStore fVariableStore;
  
  /** export variable store factory */
  private IExportVariableStoreFactory fExportVariableStoreFactory;

  /** image collection */
  private IImageCollection fImageCollection;
  
  /** @see ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyModelBuilder#addDependentCommand() */
  @Override
  public IDesignFamilyDependentCommandBuilder addDependentCommand()
  {
    // Each call bundles the four model fields into a fresh ModelRoot. Fields never set are passed
    // on as null, since no check is made here. Reassigning a field afterwards does not reach a
    // ModelRoot that was already built.
    return new DesignCommandDependencyBuilder(new ModelRoot(fCSSModel, fHTMLModel, fImageRepo, fVariableStore), fExportVariableStoreFactory, fImageCollection);
  }

  /** @see ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyModelBuilder#addImageToRepo() */
  @Override
  public IDesignFamilyImageBuilder addImageToRepo()
  {
    // Passes this builder rather than a single field, so the returned builder can reach public
    // setters such as setImageRepo.
    return new DesignFamilyImageBuilder(this);
  }
  
  /** @see ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyModelBuilder#addVariables() */
  @Override
  public IDesignFamilyVariableStoreBuilder addVariables()
  {
    // Same pattern as addImageToRepo: the new builder holds this instance, not the variable store
    // as it stands now.
    return new VariableStoreBuilder(this);
  }

  /** @see ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyModelBuilder#loadCSSModel(ch.peldenia.util.io.path.IPath) */
  @Override
  public IDesignFamilyModelBuilder loadCSSModel(IPath cssDir)
  {
    // Checked before the factory runs, so a missing path fails at once, naming the argument.
    if(cssDir == null)
    {
      throw new NullArgumentException("css directory path");
    }
    // Going through setCSSModel replaces any earlier model and returns this for chaining.
    return setCSSModel(CSSModelFactory.load(cssDir));
  }

  /** @see ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyModelBuilder#loadHTMLModel(ch.peldenia.util.io.path.IPath) */
  @Override
  public IDesignFamilyModelBuilder loadHTMLModel(IPath htmlDir)
  {
    if(htmlDir == null)
    {
      throw new NullArgumentException("html dir path");
    }
    return setHTMLModel(HTMLModelFactory.load(htmlDir));
  }

  /** @see ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyModelBuilder#setCSSModel(ch.peldenia.designer.core.model.css.ICSSModel) */
  @Override
  public IDesignFamilyModelBuilder setCSSModel(ICSSModel model)
  {
    // Null is accepted here, unlike in loadCSSModel, and simply clears the model.
    fCSSModel = model;
    return this;
  }

  /** @see ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyModelBuilder#setExportVariableStoreFactory(ch.peldenia.designer.core.export.variable.IExportVariableStoreFactory) */
  @Override
  public void setExportVariableStoreFactory(IExportVariableStoreFactory variableStoreFactory)
  {
    // Returns void, so this call cannot sit inside a fluent chain. It must run before
    // addDependentCommand for the factory to be passed on.
    fExportVariableStoreFactory = variableStoreFactory;
  }

  /** @see ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyModelBuilder#setHTMLModel(ch.peldenia.designer.core.model.html.IHTMLModel) */
  @Override
  public IDesignFamilyModelBuilder setHTMLModel(IHTMLModel model)
  {
    fHTMLModel = model;
    return this;
  }

  /** @see ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyModelBuilder#setImageCollection(ch.peldenia.designer.core.model.design.family.image.IImageCollection) */
  @Override
  public void setImageCollection(IImageCollection collection)
  {
    // Also read only when addDependentCommand runs; a later call has no effect on builders already
    // returned.
    fImageCollection = collection;
  }
  
  /**
   * sets the image repo.
   * used by {@link DesignFamilyImageBuilder}
   * @param imageRepo the image repository
   */
  public void setImageRepo(ImageRepo imageRepo)
  {
    // Overwrites any earlier repository without a null check.
    fImageRepo = imageRepo;
  }

  /**
   * sets the variable store.
   * used by {@link VariableStoreBuilder}
   * @param store the variable store
   */
  public void setVariableStore(IVariableStore store)
  {
    // Overwrites any earlier store; addDependentCommand sees only the value present when it is
    // called.
    fVariableStore = store;
  }


}
