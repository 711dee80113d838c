/*
 * Base for gallery actions that take their presentation from an enum constant. setEnum stores the
 * constant and copies its label, tooltip title, tooltip and icon onto the action. Undo-aware
 * command execution comes from the superclass.
 */
package ch.peldenia.designer.design.family.actions;

import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.util.IGalleryActionEnum;

import com.google.inject.Inject;

public abstract class AbstractGalleryAction<T extends Enum<T> & IGalleryActionEnum> extends AbstractUndoCommandAction {
    protected T fEnum;

    @SuppressWarnings("null")
    @Inject
    public AbstractGalleryAction(IProjectService projectService, IUndoService undoService) {
        super(projectService, undoService);
    }

    /**
     * Final, so no subclass can skip copying the presentation values; fEnum stays null until this
     * is called.
     */
    public final void setEnum(T enu) {
        this.fEnum = enu;
        setLabel(enu.getLabel());
        setToolTipTitle(enu.getToolTipTitle());
        setToolTip(enu.getTooltip());
        setImage(enu.getIcon());
    }
}
