package ch.peldenia.designer.core.model.design.family.builder.command;

import ch.peldenia.designer.core.model.design.family.IModelRoot;

/**
 * this interface is used to record a dependent command operation 
 * do not use this interface directly!
 * 
 */
public interface IDependentCommandExecution
{
  /**
   * modify the model.
   * @param modelRoot model
   */
  void execute(IModelRoot modelRoot);
}
