/*
 * Describes a string property: a handler reached after construction supplies the value, and flags
 * set how it is shown. Content selection and password mode are fixed at construction, while
 * multi-line and horizontal layout can only be switched on. The line count defaults to 4.
 */
package ch.peldenia.properties.def.impl;

import ch.peldenia.properties.IPropertyVisitor;
import ch.peldenia.properties.def.IStringProperty;
import ch.peldenia.properties.def.handler.IStringValueHandler;

public final class StringProperty extends Property implements IStringProperty {

   /**
    * Public, so code outside the class can set it directly as well as through horizontal().
    */
   public boolean fIsHorizontal = false;

   private IStringValueHandler fValueHandler;
   private boolean fMultiLine;
   /**
    * Final, like fIsPwField, so these two can only be chosen through the constructor.
    */
   private final boolean fSelectContent;
   /**
    * Read back through getLineCount; it stays 4 unless setLineNumber changes it.
    */
   private int fLineNumber = 4;
   private final boolean fIsPwField;

   public StringProperty(final String anID, final boolean aSelectContent, final boolean anIsPwField) {
      super(anID);
      fSelectContent = aSelectContent;
      fIsPwField = anIsPwField;
   }

   @Override
   public void accept(final IPropertyVisitor aVisitor) {
      aVisitor.visit(this);
   }

   /**
    * No method here turns multi-line off again.
    */
   public void enableMultiLine() {
      fMultiLine = true;
   }

   public int getLineCount() {
      return fLineNumber;
   }

   public IStringValueHandler getValueHandler() {
      return fValueHandler;
   }

   public void horizontal() {
      fIsHorizontal = true;

   }

   public boolean isHorizontal() {
      return fIsHorizontal;
   }

   public boolean isMultiLineEnabled() {
      return fMultiLine;
   }

   public boolean isPwField() {
      return fIsPwField;
   }

   public boolean isSelectContent() {
      return fSelectContent;
   }

   /**
    * The value is stored as given; nothing checks that it is positive.
    */
   public void setLineNumber(final int aLineNumber) {
      fLineNumber = aLineNumber;
   }

   public void setValueHandler(final IStringValueHandler aValueHandler) {
      fValueHandler = aValueHandler;
   }
}
