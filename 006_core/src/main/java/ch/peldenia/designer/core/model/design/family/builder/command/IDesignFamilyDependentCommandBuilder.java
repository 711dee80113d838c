package ch.peldenia.designer.core.model.design.family.builder.command;

import ch.peldenia.designer.core.model.design.family.IPropertyDialogStyle;
import ch.peldenia.designer.core.model.design.family.builder.ui.IDesignFamilyUIBuilder;

/**
 * interface for setting a command dependency at a dialog builder.
 * This interface is used to pre-configure command dependencies.
 * it is recommended to use method chaining to configure the object.
 */
public interface IDesignFamilyDependentCommandBuilder
{
  /**
   * Pre-configuration of a fielset value change operation.
   * @param execution the operation on the model
   * @return builder
   */
  IDesignFamilyCommandDepedencySetter add(IDependentCommandExecution execution);
  
  /**
   * Builds the ui of the commands
   * @param strategy the strategy
   * @return builder 
   */
  IDesignFamilyUIBuilder buildUI(IPropertyDialogStyle strategy);
}
