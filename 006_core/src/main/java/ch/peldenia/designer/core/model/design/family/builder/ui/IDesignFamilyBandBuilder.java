/*
 * Step offered right after a band opens: each method queues actions for that band and returns the
 * extended builder, which allows any next step.
 */
package ch.peldenia.designer.core.model.design.family.builder.ui;

import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyGalleryAction;

public interface IDesignFamilyBandBuilder {

    IDesignFamilyExtendedBuilder addAction(IDesignFamilyAction action);

    IDesignFamilyExtendedBuilder addActions(IDesignFamilyAction... actions);

    IDesignFamilyExtendedBuilder addGallery(IDesignFamilyGalleryAction action);

}
