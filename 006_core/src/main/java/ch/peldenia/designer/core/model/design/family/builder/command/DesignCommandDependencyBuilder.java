package ch.peldenia.designer.core.model.design.family.builder.command;

import ch.peldenia.designer.core.export.variable.IExportVariableStoreFactory;
import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.command.dependent.CommandDepedencyManager;
import ch.peldenia.designer.core.model.command.dependent.DependentCommand;
import ch.peldenia.designer.core.model.command.dependent.ICommandDepedencyManager;
import ch.peldenia.designer.core.model.command.dependent.ICommandDependency;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.design.family.IPropertyDialogStyle;
import ch.peldenia.designer.core.model.design.family.builder.ui.DesignFamilyUIBuilder;
import ch.peldenia.designer.core.model.design.family.builder.ui.IDesignFamilyUIBuilder;
import ch.peldenia.designer.core.model.design.family.image.IImageCollection;

import org.apache.commons.lang.NullArgumentException;

/**
 * This Implementation collects all commands with their dependencies 
 * in a {@link CommandDepedencyManager}.
 * The users of this class should use method chaining so that code
 * completion can help to build the manager.
 */
public class DesignCommandDependencyBuilder 
  implements     IDesignFamilyDependentCommandBuilder,
                 IDesignFamilyCommandDepedencySetter
{
  /** the current command */
  private ICommand fCurrentCommand;
  
  /** the manager */
  private final CommandDepedencyManager fManager;
  
  /** the root of the model */
  private final IModelRoot fModelRoot;
  
  /** export variable store factory */
  private final IExportVariableStoreFactory fExportVariableStoreFactory;
  
  /** image collection */
  private final IImageCollection fImageCollection;

  /**
   * create the manager.
   * @param modelRoot the root of the model. dependent command are 
   *   working on this.
   * @param exportVariableStoreFactory export variable store factory
   * @param imageCollection image collection
   */
  public DesignCommandDependencyBuilder(final IModelRoot modelRoot, final IExportVariableStoreFactory exportVariableStoreFactory, final IImageCollection imageCollection)
  {
    // Each builder owns exactly one manager, and every forDependency call fills that same
    // instance.
    fManager = new CommandDepedencyManager();
    fModelRoot = modelRoot;
    fExportVariableStoreFactory = exportVariableStoreFactory;
    fImageCollection = imageCollection;
  }

  /** @see IDesignFamilyDependentCommandBuilder#add(IDependentCommandExecution) */
  @Override
  public IDesignFamilyCommandDepedencySetter add(final IDependentCommandExecution execution)
  {
    // This only remembers the command; nothing reaches the manager until forDependency. A second
    // add without forDependency replaces the first command, which is then lost.
    fCurrentCommand = new DependentCommand(fModelRoot, execution);
    return this;
  }

  /** @see IDesignFamilyDependentCommandBuilder#buildUI(IPropertyDialogStyle) */
  @Override
  public IDesignFamilyUIBuilder buildUI(final IPropertyDialogStyle strategy)
  {
    // This hands over the same manager instance that forDependency fills, so register all
    // dependencies before building the UI.
    return new DesignFamilyUIBuilder(fModelRoot, fManager, fExportVariableStoreFactory, strategy, fImageCollection);
  }

  /** @see IDesignFamilyCommandDepedencySetter#forDependency(ICommandDependency) */
  @Override
  public IDesignFamilyDependentCommandBuilder forDependency(final ICommandDependency dependency)
  {
    if(dependency == null)
    {
      throw new NullArgumentException("dependency");
    }
    // The current command is not cleared after it is registered. Calling forDependency again
    // without a new add registers the same command for a second dependency. If add was never
    // called, a null command is passed to the manager.
    fManager.set(dependency, fCurrentCommand);
    return this;
  }

  /**
   * returns the builded manager.
   * @return manager
   */
  public ICommandDepedencyManager getManager()
  {
    // Returns the manager field itself, so later forDependency calls change what the caller
    // already holds.
    return fManager;
  }
}
