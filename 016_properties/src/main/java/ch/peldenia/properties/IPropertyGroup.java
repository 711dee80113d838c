/*
 * A labelled group of property sections, iterable and looked up by id.
 */
package ch.peldenia.properties;

public interface IPropertyGroup extends Iterable<IPropertySection> {

    boolean containsSections(String section);

    String getLabel();

    IPropertySection getSection(String sectionId);
}
