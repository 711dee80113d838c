package ch.peldenia.properties.def;

import ch.peldenia.properties.IPropertyVisitor;

/**
 * Base Property "model" interface.
 * <p/>
 * Let us invert the model and make the value changed aware of this
 * <p/>
 */
public interface IProperty {

    /**
     * Dispatches to the visit overload that matches this property's kind.
     */
    void accept(IPropertyVisitor visitor);

    String getLabel();

    String getId();

}
