/*
 * Describes a property with a boolean value, which it reaches through a handler set after
 * construction; id and label come from Property.
 */
package ch.peldenia.properties.def.impl;

import ch.peldenia.properties.IPropertyVisitor;
import ch.peldenia.properties.def.IBooleanProperty;
import ch.peldenia.properties.def.handler.IBooleanValueHandler;

public final class BooleanProperty extends Property implements IBooleanProperty {
   
   /**
    * Null until setValueHandler is called; nothing here checks for it.
    */
   private IBooleanValueHandler fValueHandler;
   
   public BooleanProperty(final String anID) {
      super(anID);
   }

   @Override
   public void accept(final IPropertyVisitor aVisitor) {
      // Overload resolution picks the visitor method for BooleanProperty.
      aVisitor.visit(this);
   }
   
   public IBooleanValueHandler getValueHandler() {
      return fValueHandler;
   }

   public void setValueHandler(final IBooleanValueHandler aHandler) {
      fValueHandler = aHandler;
   }
}
