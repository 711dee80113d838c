/*
 * A labelled task of a design family, holding its bands by index or iteration.
 */
package ch.peldenia.designer.core.model.design.family;

public interface IDesignFamilyTask
{
    String getLabel();

    int getBandCount();

    IDesignFamilyBand getBand(int idx);

    Iterable<IDesignFamilyBand> getBands();
}
