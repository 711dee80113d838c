package ch.peldenia.designer.core.model.design.family.builder.command;

import ch.peldenia.designer.core.model.command.dependent.ICommandDependency;

/**
 * interface for setting a command dependency at a dialog builder.
 * This interface is used to configure command dependencies.
 */
public interface IDesignFamilyCommandDepedencySetter
{
  /**
   * set the command dependency for the changed set. After this operation
   * you can proceed here {@see IDesignFamilyDependentCommandBuilder#add} for a new 
   * field set.
   * @param dependency the dependency
   * @return builder 
   */
  IDesignFamilyDependentCommandBuilder forDependency(ICommandDependency dependency);
}
