/*
 * Joins every builder step, so a chain can continue with an action, band, task or complete.
 */
package ch.peldenia.designer.core.model.design.family.builder.ui;

import ch.peldenia.designer.core.model.design.family.IDesignFamily;

public interface IDesignFamilyExtendedBuilder extends IDesignFamilyUIBuilder, IDesignFamilyBandBuilder,
	IDesignFamilyTaskBuilder {

    IDesignFamily complete();
}
