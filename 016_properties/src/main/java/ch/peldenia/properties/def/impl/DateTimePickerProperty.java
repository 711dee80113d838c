package ch.peldenia.properties.def.impl;

import ch.peldenia.properties.IPropertyVisitor;
import ch.peldenia.properties.def.IDateTimeProperty;
import ch.peldenia.properties.def.handler.IDateTimeValueHandler;

/**
 * Describes a date-time property: a handler reached after construction supplies the value, and a
 * flag tells whether time is included; accept routes it to the visitor's overload for this type.
 */
public class DateTimePickerProperty extends Property implements IDateTimeProperty {

   private IDateTimeValueHandler fValueHandler;
   /**
    * Starts false and changes only through setWithTime.
    */
   private boolean fIsWithTime;

   public DateTimePickerProperty(final String anID) {
      super(anID);
   }

   @Override
   public void accept(final IPropertyVisitor aVisitor) {
      aVisitor.visit(this);
   }

   public IDateTimeValueHandler getValueHandler() {
      return fValueHandler;
   }

   public boolean isWithTime() {
      return fIsWithTime;
   }

   public void setValueHandler(final IDateTimeValueHandler aValueHandler) {
      fValueHandler = aValueHandler;
   }

   public void setWithTime(final boolean aIsWithTime) {
      fIsWithTime = aIsWithTime;
   }

}
