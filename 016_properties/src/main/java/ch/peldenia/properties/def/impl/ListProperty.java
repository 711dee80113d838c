package ch.peldenia.properties.def.impl;

import ch.peldenia.properties.IPropertyVisitor;
import ch.peldenia.properties.def.IListProperty;
import ch.peldenia.properties.def.handler.IListValueHandler;

/**
 * Describes a list property with its value handler and a display mode chosen by three flags. Each
 * mode method sets all three flags together, so only one mode holds at a time.
 */
public class ListProperty extends Property implements IListProperty {

   private IListValueHandler fHandler;
   /**
    * All three flags stay false until a mode method is called.
    */
   private boolean fCombo;
   private boolean fStrict;
   private boolean fCheckbox;

   public ListProperty(final String anID) {
      super(anID);
   }

   @Override
   public void accept(final IPropertyVisitor aVisitor) {
      aVisitor.visit(this);
   }

   public void asCheckbox() {
      fCombo = false;
      fStrict = false;
      fCheckbox = true;
   }

   /**
    * The strict flag is cleared, so a combo set up this way is the non-strict variant.
    */
   public void asCombo() {
      fCombo = true;
      fStrict = false;
      fCheckbox = false;
   }

   /**
    * The strict flag is only ever true together with the combo flag.
    */
   public void asStrictCombo() {
      fCombo = true;
      fStrict = true;
      fCheckbox = false;

   }

   public IListValueHandler getValueHandler() {
      return fHandler;
   }

   public boolean isCheckbox() {
      return fCheckbox;
   }

   public boolean isCombo() {
      return fCombo;
   }

   public boolean isStrict() {
      return fStrict;
   }

   public void setValueHandler(final IListValueHandler aHandler) {
      fHandler = aHandler;
   }

}
