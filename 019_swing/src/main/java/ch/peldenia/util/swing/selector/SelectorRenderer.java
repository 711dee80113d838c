package ch.peldenia.util.swing.selector;

import ch.peldenia.util.swing.icon.IAsyncIcon;
import ch.peldenia.util.swing.icon.IAsyncListener;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Draws each SelectorBucket with its icon centred above its title.
 */
public class SelectorRenderer extends DefaultListCellRenderer {
   /**
    * Default constructor
    */
   public SelectorRenderer() {
      setHorizontalTextPosition(CENTER);
      setVerticalTextPosition(BOTTOM);
      setVerticalAlignment(CENTER);
      setHorizontalAlignment(CENTER);
   }

   @Override
   public Component getListCellRendererComponent(final JList list, final Object value,
                                                 final int index, final boolean isSelected,
                                                 final boolean cellHasFocus) {

      // The super call sets colours, border and the text from toString(), which is the bucket
      // title. The icon is set afterwards.
      super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

      // Every list value must be a non-null SelectorBucket, or this line or the next call fails.
      final SelectorBucket bucket = (SelectorBucket) value;

      // hack: if the icon loads asynchronously, repaint the list once it is loaded
      addAsyncListener(list, bucket);
      setIcon(bucket.getImage());

      return this;
   }

   /**
    * HACK: if there is an out of the box icon that is async capable, then register one to refresh
    * the list.
    * 
    * @param list
    * @param bucket
    */
   private void addAsyncListener(final JList list, final SelectorBucket bucket) {
      if (!(bucket.getImage() instanceof IAsyncIcon)) {
         return;
      }

      final IAsyncIcon asyncIcon = (IAsyncIcon) bucket.getImage();
      // Repaints the whole list when loading completes, so the cell is drawn again with the loaded
      // image.
      asyncIcon.addAsyncListener(new IAsyncListener() {
         public void completed() {
            list.repaint();
         }
      });
   }

}
