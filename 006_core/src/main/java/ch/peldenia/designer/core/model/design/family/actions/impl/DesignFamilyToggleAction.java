/*
 * Base for toggle actions, leaving execute, priority and addTo to subclasses.
 */
package ch.peldenia.designer.core.model.design.family.actions.impl;

import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyActionVisitor;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyToggleAction;

public abstract class DesignFamilyToggleAction extends AbstractDesignFamilyAction
        implements IDesignFamilyToggleAction
{

    @Override
    public void accept(IDesignFamilyActionVisitor visitor)
    {
        // Here this has type DesignFamilyToggleAction, so it matches the interface overload
        // visit(IDesignFamilyToggleAction).
        visitor.visit(this);
    }
}
