/*
 * Callback interface with one visit overload per design family action kind: push, gallery and
 * toggle; Java picks the overload from the argument's compile-time type.
 */
package ch.peldenia.designer.core.model.design.family.actions;

import ch.peldenia.designer.core.model.design.family.actions.impl.DesignFamilyGalleryAction;
import ch.peldenia.designer.core.model.design.family.actions.impl.DesignFamilyPushAction;

public interface IDesignFamilyActionVisitor
{
    void visit(DesignFamilyPushAction action);

    void visit(DesignFamilyGalleryAction action);

    void visit(IDesignFamilyToggleAction action);
}
