/*
 * Holds the title, icon and optional data object of one selector entry. Instances come only from
 * the static create methods, which fill the private fields directly because there are no setters.
 * The two-argument form leaves the data null.
 */
package ch.peldenia.util.swing.selector;

import javax.swing.Icon;

public class SelectorBucket {

   /*
    * STATIC
    */

   public static SelectorBucket create(final String title, final Icon image) {
      return create(title, image, null);
   }

   public static SelectorBucket create(final String title, final Icon image, final Object data) {
      final SelectorBucket bucket = new SelectorBucket();
      bucket.fImage = image;
      bucket.fTitle = title;
      bucket.fData = data;
      return bucket;
   }

   /*
    * INSTANCE
    */

   private Object fData;

   private Icon fImage;
   private String fTitle;

   public Object getData() {
      return fData;
   }

   /**
    * @return Returns the image.
    */
   public Icon getImage() {
      return fImage;
   }

   /**
    * @return Returns the title.
    */
   public String getTitle() {
      return fTitle;
   }

   @Override
   public String toString() {
      // SelectorRenderer's superclass uses this string as the cell text under the icon, so a null
      // title shows no text.
      return fTitle;
   }
}
