/*
 * Opens a small frame with a JResponsiveDisclosure holding two demo items whose panels contain a
 * button and a text field in opposite order. The first item has no icon, so its button shows text
 * only, while the second returns a file path as icon source, which sends addItem through icon
 * loading. A listener registered after both items are added prints the label of each newly
 * selected item, so the initial selection of the first item prints nothing; every build step runs
 * on the event dispatch thread.
 */
package ch.peldenia.util.swing.components.responsive.disclosure;

import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.swing.components.responsive.IResponsiveItem;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

final class Main {
  public static void main(final String[] args) {
    SwingUtilities.invokeLater(new Runnable() {

      public void run() {
        final JFrame frame = new JFrame();
        frame.setSize(200, 200);
        final JResponsiveDisclosure disclosure = new JResponsiveDisclosure();
        frame.getContentPane().add(disclosure);
        final IResponsiveItem item1 = new IResponsiveItem() {

          @Override
          public void createContent(final JPanel panel) {
            panel.setLayout(new MigLayout("wrap 1"));
            panel.add(new JButton("Click me!"));
            panel.add(new JTextField("Hier geben Sie Text ein"));
          }

          @Override
          public IPath getIconPath() {
            return null;
          }

          @Override
          public String getLabel() {
            return "Item 1";
          }

        };
        final IResponsiveItem item2 = new IResponsiveItem() {

          @Override
          public void createContent(final JPanel panel) {
            panel.setLayout(new MigLayout("wrap 1"));
            panel.add(new JTextField("Hier geben Sie Text ein"));
            panel.add(new JButton("Click me!"));
          }

          @Override
          public IPath getIconPath() {
            // This path goes through loadImage, which logs a read failure and uses the error
            // image.
            return PathFactory.createFromFile(new File("./test.txt"));
          }

          @Override
          public String getLabel() {
            return "Item 2";
          }

        };
        // Adding item1 first makes it the initially selected item with its card shown.
        disclosure.addItem(item1);
        disclosure.addItem(item2);
        // Registered after the items are added, so only later selection changes are printed.
        disclosure.addListener(new IResponsiveDislosureListener() {

          @Override
          public void selectionChanged(final IResponsiveItem selectedValue) {
            System.out.println("selection " + selectedValue.getLabel());
          }

        });
        frame.setVisible(true);
      }

    });
  }
}
