/*
 * Combines group adding, section adding and finishing into one base-section step.
 */
package ch.peldenia.properties.dsl;

public interface IBaseSectionSetup extends IPropertyGroupAddable, IPropertyGroupSetup, IAsPropertyDescription {

}
