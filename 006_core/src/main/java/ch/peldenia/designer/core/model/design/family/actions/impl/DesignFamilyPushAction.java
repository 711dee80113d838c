/*
 * Base for push actions: it sends the visitor to its push overload and reports normal priority
 * unless a subclass overrides getPriority. Subclasses supply execute and addTo.
 */
package ch.peldenia.designer.core.model.design.family.actions.impl;

import ch.peldenia.designer.core.model.design.family.actions.ActionPriority;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyActionVisitor;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyPushAction;

public abstract class DesignFamilyPushAction extends AbstractDesignFamilyAction implements IDesignFamilyPushAction
{
    @Override
    public void accept(IDesignFamilyActionVisitor visitor)
    {
        // The static type of this selects visit(DesignFamilyPushAction).
        visitor.visit(this);
    }

    @Override
    public ActionPriority getPriority()
    {
        return ActionPriority.normal;
    }
}
