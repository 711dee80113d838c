/*
 * Visitor over the property kinds, with one visit overload per kind: eight take property
 * interfaces and three take the concrete label, separator and spacer classes. IProperty.accept
 * takes such a visitor, so callers can branch on the kind of a property through overload dispatch.
 * None of the overloads has a default body, so a new kind added here must be handled by every
 * concrete implementation.
 */
package ch.peldenia.properties;

import ch.peldenia.properties.def.IBooleanProperty;
import ch.peldenia.properties.def.IColorProperty;
import ch.peldenia.properties.def.ICustomProperty;
import ch.peldenia.properties.def.IDateTimeProperty;
import ch.peldenia.properties.def.IIntProperty;
import ch.peldenia.properties.def.IListProperty;
import ch.peldenia.properties.def.ISelectionProperty;
import ch.peldenia.properties.def.IStringProperty;
import ch.peldenia.properties.def.impl.LabelProperty;
import ch.peldenia.properties.def.impl.Separator;
import ch.peldenia.properties.def.impl.Spacer;

public interface IPropertyVisitor {

    void visit(IBooleanProperty booleanProperty);

    void visit(IColorProperty colorProperty);

    void visit(ICustomProperty customProperty);

    void visit(IDateTimeProperty dateTimeProperty);

    void visit(IIntProperty intProperty);

    void visit(IListProperty listProperty);

    void visit(ISelectionProperty selectionProperty);

    void visit(IStringProperty stringProperty);

    void visit(LabelProperty labelProperty);

    void visit(Separator separatorProperty);

    void visit(Spacer spacerProperty);

}
