package ch.peldenia.properties.def.impl;

import ch.peldenia.properties.IPropertyVisitor;

/**
 * Spacer for a group of {@link IProperty}-Group.
 */
public class Spacer extends Property {

   /**
    * Shared by all instances. Each constructor call increments it, which gives the ids spacer1,
    * spacer2 and so on.
    */
   private static int counter = 0;
   /**
    * Constructs the {@link Spacer} with a generated unique id.
    */
   public Spacer() {
      super("spacer" + (++counter));
   }

   @Override
   public void accept(final IPropertyVisitor aVisitor) {
      aVisitor.visit(this);
   }

}
