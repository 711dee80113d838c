/*
 * Properties are added through addProperties, and build returns the control with its applies.
 */
package ch.peldenia.properties.inline;

import ch.peldenia.properties.dsl.IPropertyAddableSetup;

public interface IInlinePropertyBuilder {

    public IPropertyAddableSetup addProperties();

    public IBuildResult build();
}
