package ch.peldenia.designer.core.model.design.family.builder;

import ch.peldenia.designer.core.export.variable.IExportVariableStoreFactory;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.builder.command.IDesignFamilyDependentCommandBuilder;
import ch.peldenia.designer.core.model.design.family.builder.image.IDesignFamilyImageBuilder;
import ch.peldenia.designer.core.model.design.family.builder.variables.IDesignFamilyVariableStoreBuilder;
import ch.peldenia.designer.core.model.design.family.image.IImageCollection;
import ch.peldenia.designer.core.model.html.IHTMLModel;
import ch.peldenia.util.io.path.IPath;

/**
 * builds the design family model.
 */
public interface IDesignFamilyModelBuilder
{
  /**
   * Builder for a command for a command dependency
   * @return builder 
   */
  IDesignFamilyDependentCommandBuilder addDependentCommand();
  
  /**
   * add one image to the repository of the design
   * @return builder 
   * @see IDesignFamilyImageSourceBuilder
   */
  IDesignFamilyImageBuilder addImageToRepo();

  /**
   * builder for the variable store
   * @return builder 
   */
  IDesignFamilyVariableStoreBuilder addVariables();

  /**
   * loads an existing css model from the given path.
   * @param cssDir path to the css model.
   * @return builder 
   */
  IDesignFamilyModelBuilder loadCSSModel(IPath cssDir);

  /**
   * loads an existing html model from the given path.
   * @param htmlDir path to the html model.
   * @return builder
   */
  IDesignFamilyModelBuilder loadHTMLModel(IPath htmlDir);

  /**
   * sets the css model.
   * @param cssModel the css model.
   * @return builder 
   */
  IDesignFamilyModelBuilder setCSSModel(ICSSModel cssModel);

  /**
   * sets the export variable store factory
   * @param variableStoreFactory the export variable store factory
   */
  void setExportVariableStoreFactory(IExportVariableStoreFactory variableStoreFactory);

  /**
   * sets the html model
   * @param htmlModel the html model
   * @return builder
   */
  IDesignFamilyModelBuilder setHTMLModel(IHTMLModel htmlModel);

  /**
   * sets the image collection to the given one.
   * @param collection the collection
   */
  void setImageCollection(IImageCollection collection);
}
