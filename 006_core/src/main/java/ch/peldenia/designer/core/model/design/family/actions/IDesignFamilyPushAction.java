/*
 * An action run with no arguments that also reports its priority.
 */
package ch.peldenia.designer.core.model.design.family.actions;

public interface IDesignFamilyPushAction extends IDesignFamilyAction
{
    void execute();

    ActionPriority getPriority();
}
