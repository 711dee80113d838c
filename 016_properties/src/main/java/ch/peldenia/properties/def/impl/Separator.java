package ch.peldenia.properties.def.impl;

import ch.peldenia.properties.IPropertyVisitor;

/**
 * Separator for a group of {@link IProperty}-Group.
 */
public class Separator extends Property {

   /**
    * Constructs the {@link Separator}
    */
   public Separator(final String anId) {
      super(anId);
   }

   /**
    * Holds no value or handler. Only id, label and visitor dispatch apply.
    */
   @Override
   public void accept(final IPropertyVisitor aVisitor) {
      aVisitor.visit(this);
   }

}
