/*
 * Describes a property with a colour value, which it reaches through a colour value handler set
 * after construction; accept routes it to the visitor's ColorProperty overload.
 */
package ch.peldenia.properties.def.impl;

import ch.peldenia.properties.IPropertyVisitor;
import ch.peldenia.properties.def.IColorProperty;
import ch.peldenia.properties.def.handler.IColorValueHandler;

public class ColorProperty extends Property implements IColorProperty {

   /**
    * Null until setValueHandler is called.
    */
   private IColorValueHandler fHandler;

   public ColorProperty(String anID) {
      super(anID);
   }

   @Override
   public void accept(IPropertyVisitor aVisitor) {
      aVisitor.visit(this);
   }

   public IColorValueHandler getValueHandler() {
      return fHandler;
   }

   public void setValueHandler(IColorValueHandler aHandler) {
      fHandler = aHandler;
   }

}
