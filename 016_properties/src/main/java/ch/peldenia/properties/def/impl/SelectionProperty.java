/*
 * Describes a property whose value is chosen from a list of ILabelEnum entries, with the value
 * read through a selection value handler. getValues returns a list given through setValues; if
 * none was given, it derives the list from the handler's current value and the comparator. The
 * comparator is used only for that derived list.
 */
package ch.peldenia.properties.def.impl;

import ch.peldenia.properties.IPropertyVisitor;
import ch.peldenia.properties.def.ISelectionProperty;
import ch.peldenia.properties.def.handler.ISelectionValueHandler;
import ch.peldenia.ui.util.ILabelEnum;
import ch.peldenia.ui.util.LabelEnumHelper;

import java.text.Collator;
import java.util.Comparator;
import java.util.List;

public final class SelectionProperty extends Property implements ISelectionProperty {

   /**
    * Orders entries by label using a Collator for the default locale.
    */
   private static class DefaultLabelEnumComparator implements Comparator<ILabelEnum> {
      @Override
      public int compare(final ILabelEnum aLabelEnum1, final ILabelEnum aLabelEnum2) {
         // A new Collator instance is fetched on every compare, so a change of default locale
         // affects the next sort.
         final Collator collator = Collator.getInstance();
         return collator.compare(aLabelEnum1.getLabel(), aLabelEnum2.getLabel());

      }
   }

   private ISelectionValueHandler fValueHandler;
   /**
    * Defaults to label order; setComparator replaces it but has no effect while explicit values
    * are set.
    */
   private Comparator<ILabelEnum> fComparator = new DefaultLabelEnumComparator();
   private List<? extends ILabelEnum> fValues;

   public SelectionProperty(final String anID) {
      super(anID);
   }

   @Override
   public void accept(final IPropertyVisitor aVisitor) {
      aVisitor.visit(this);
   }

   public Comparator<ILabelEnum> getComparator() {
      return fComparator;
   }

   public ISelectionValueHandler getValueHandler() {
      return fValueHandler;
   }

   @Override
   public List<? extends ILabelEnum> getValues() {
      if (fValues != null) {
         // An explicit list is returned as given, without sorting by the comparator.
         return fValues;
      }
      // without explicit values, list all constants of the current value's enum
      final ILabelEnum value = fValueHandler.getValue();
      return LabelEnumHelper.getSortedEnumList(getComparator(), value);
   }

   public void setComparator(final Comparator<ILabelEnum> aComparator) {
      fComparator = aComparator;
   }

   public void setValueHandler(final ISelectionValueHandler aValueHandler) {
      fValueHandler = aValueHandler;
   }

   public void setValues(final List<? extends ILabelEnum> theValues) {
      fValues = theValues;
   }

}
