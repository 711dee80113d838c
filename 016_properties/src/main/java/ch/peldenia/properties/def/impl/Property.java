/*
 * Abstract base of every property kind here: it holds a required id, an optional label and an
 * optional action handler. Identity rests on the id alone, so equals and hashCode ignore the
 * label, the handlers and the concrete subclass.
 */
package ch.peldenia.properties.def.impl;

import ch.peldenia.properties.def.IProperty;
import ch.peldenia.properties.def.handler.IPropertyActionHandler;

import org.apache.commons.lang.NullArgumentException;

public abstract class Property implements IProperty {

   private String fLabel;
   private IPropertyActionHandler fActionHandler;
   /**
    * Non-null after construction, which lets equals call fId.equals without a check.
    */
   private final String fId;

   public Property(final String anId) {
      if (anId == null) {
         // A null id fails at once instead of leaving a property that equals and hashCode cannot
         // handle.
         throw new NullArgumentException("id");
      }
      fId = anId;
   }

   @Override
   public boolean equals(final Object obj) {
      if (this == obj) return true;
      if (obj == null) return false;
      // instanceof accepts any subclass, so a LabelProperty and a Separator with the same id are
      // equal.
      if (!(obj instanceof Property)) return false;

      final Property other = (Property) obj;
      return fId.equals(other.fId);
   }

   public IPropertyActionHandler getActionHandler() {
      return fActionHandler;
   }

   public String getId() {
      return fId;
   }

   public String getLabel() {
      return fLabel;
   }

   @Override
   public int hashCode() {
      int result = 1;
      // Since fId is never null, this is always 31 + fId.hashCode(); for example, for id "a" (hash
      // 97) it is 128.
      result = 31 * result + (fId == null ? 0 : fId.hashCode());
      return result;
   }

   public boolean isActionHandlerSet() {
      if (fActionHandler != null) {
         return true;
      }
      return false;
   }

   public void setActionHandler(final IPropertyActionHandler anActionHandler) {
      fActionHandler = anActionHandler;
   }

   public void setLabel(final String anLabel) {
      fLabel = anLabel;
   }

   @Override
   public String toString() {
      // Returns null until setLabel is called.
      return fLabel;
   }
}
