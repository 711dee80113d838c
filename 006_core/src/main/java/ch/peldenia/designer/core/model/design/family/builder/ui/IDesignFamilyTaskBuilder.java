/*
 * Step offered right after a task opens; a band must be opened before any action is added.
 */
package ch.peldenia.designer.core.model.design.family.builder.ui;

import ch.peldenia.designer.core.model.design.family.IPropertyDialogStyle;

public interface IDesignFamilyTaskBuilder {

    IDesignFamilyBandBuilder addBand(String bandLabel);

    IDesignFamilyBandBuilder addBand(String bandLabel, IPropertyDialogStyle style);

}
