/*
 * Creates a design family through one no-argument build call.
 */
package ch.peldenia.designer.core.model.design.family;

public interface IDesignFamilyFactory
{
    IDesignFamily build();
}
