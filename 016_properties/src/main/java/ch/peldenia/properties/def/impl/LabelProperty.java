/*
 * Describes a property that carries only an id and a label, with no value handler, so the label is
 * its whole content.
 */
package ch.peldenia.properties.def.impl;

import ch.peldenia.properties.IPropertyVisitor;

public class LabelProperty extends Property {

   /**
    * Builds the property and sets its label in one step, so the label is not left null.
    */
   public static LabelProperty create(final String anID, final String anLabel) {
      final LabelProperty result = new LabelProperty(anID);
      result.setLabel(anLabel);
      return result;
   }

   public LabelProperty(final String anID) {
      super(anID);
   }

   @Override
   public void accept(final IPropertyVisitor aVisitor) {
      aVisitor.visit(this);
   } 
}
