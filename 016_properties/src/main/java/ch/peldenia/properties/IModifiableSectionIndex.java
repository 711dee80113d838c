/*
 * Section index that also accepts new sections through addSection.
 */
package ch.peldenia.properties;

public interface IModifiableSectionIndex extends ISectionIndex {

    void addSection(IPropertySection section);

}
