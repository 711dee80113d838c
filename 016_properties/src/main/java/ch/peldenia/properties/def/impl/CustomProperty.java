/*
 * Abstract base whose accept routes any subclass that does not override it to the visitor's
 * CustomProperty overload.
 */
package ch.peldenia.properties.def.impl;

import ch.peldenia.properties.IPropertyVisitor;
import ch.peldenia.properties.def.ICustomProperty;

public abstract class CustomProperty extends Property implements ICustomProperty {

   /**
    * Constructs the {@link CustomProperty}.
    */
   public CustomProperty(String anID) {
      super(anID);
   }

   @Override
   public void accept(IPropertyVisitor aVisitor) {
      aVisitor.visit(this);
   }
}
