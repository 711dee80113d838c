/*
 * Combines property, section and group adding so a chain can continue freely.
 */
package ch.peldenia.properties.dsl;

public interface ISectionAddableSetup extends IPropertyGroupAddable, IPropertyGroupSetup, IPropertyAddableSetup {

}
