/*
 * An action executed with a selected or cleared state, plus a priority.
 */
package ch.peldenia.designer.core.model.design.family.actions;

public interface IDesignFamilyToggleAction extends IDesignFamilyAction
{
    void execute(boolean isSelect);

    ActionPriority getPriority();
}
