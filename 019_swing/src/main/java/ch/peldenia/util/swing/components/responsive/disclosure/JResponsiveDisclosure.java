/*
 * Shows a vertical radio group with one button per item above a card panel that holds each item's
 * content. Choosing a button shows the card keyed by that item's label and tells the registered
 * listeners. addItem builds the button, with its label and an optional icon read from the item's
 * path, and a left-flowing panel that the item fills. It also selects the first item added. Cards
 * are keyed by label, so items need distinct labels to each get their own card.
 */
package ch.peldenia.util.swing.components.responsive.disclosure;

import ch.peldenia.util.assertion.Assert;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.IDisposable;
import ch.peldenia.util.swing.ImageUtil;
import ch.peldenia.util.swing.components.responsive.IResponsiveItem;

import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jdesktop.swingx.JXRadioGroup;
import org.jdesktop.swingx.VerticalLayout;

public final class JResponsiveDisclosure extends JComponent {

  private JPanel fMainPanel;
  private JXRadioGroup<IResponsiveItem> fButtonPanel;

  private JPanel fItemPanel;

  private final ListenerList<IResponsiveDislosureListener> fListeners = new ListenerList<IResponsiveDislosureListener>();

  public JResponsiveDisclosure() {

    super();
    initComponents();
  }

  public void addItem(final IResponsiveItem item) {
    fButtonPanel.add(item);
    // The group appends a button for the new item, so it is the last child.
    final int index = fButtonPanel.getChildButtonCount() - 1;
    final AbstractButton button = fButtonPanel.getChildButton(index);
    configureButtonForItem(button, item);
    final JPanel panel = createItemPanel();
    item.createContent(panel);
    fItemPanel.add(panel, item.getLabel());
    // Only the first item is selected automatically; later additions keep the current selection.
    if (index == 0) {
      fButtonPanel.setSelectedValue(item);
    }
  }

  public IDisposable addListener(final IResponsiveDislosureListener listener) {
    return fListeners.add(listener);
  }

  public IResponsiveItem getSelectedItem() {
    return fButtonPanel.getSelectedValue();
  }

  public void setSelectedItem(final IResponsiveItem item) {
    fButtonPanel.setSelectedValue(item);
    // The card switch and listener notification are run here directly after setting the value.
    changeSelectedItem();
  }

  protected void notifyListeners(final IResponsiveItem selectedValue) {
    for (final IResponsiveDislosureListener listener : fListeners) {
      listener.selectionChanged(selectedValue);
    }
  }

  private void changeSelectedItem() {
    final IResponsiveItem selectedValue = fButtonPanel.getSelectedValue();
    // The card name is the label that was used as the key in addItem.
    getItemStack().show(fItemPanel, selectedValue.getLabel());
    notifyListeners(selectedValue);
  }

  private void configureButtonForItem(final AbstractButton button, final IResponsiveItem item) {
    button.setText(item.getLabel());
    // Gap of 3 pixels between icon and text.
    button.setIconTextGap(3);
    final IPath path = item.getIconPath();
    if (path != null) {
      button.setIcon(loadIcon(path));
    }
  }

  private JPanel createItemPanel() {
    final JPanel panel = new JPanel();
    panel.setLayout(new FlowLayout(FlowLayout.LEFT));
    return panel;
  }

  private void createMainPanel() {
    fMainPanel = new JPanel();
    // 5 pixels of vertical gap between the button group and the card panel.
    fMainPanel.setLayout(new VerticalLayout(5));
    fButtonPanel = new JXRadioGroup<IResponsiveItem>();
    fButtonPanel.setLayoutAxis(BoxLayout.Y_AXIS);
    wireButtonPanelListener();
    fMainPanel.add(fButtonPanel);
    fItemPanel = new JPanel();
    fItemPanel.setLayout(new CardLayout());
    fMainPanel.add(fItemPanel);
    // FlowLayout keeps the main panel at its preferred size instead of stretching it to fill this
    // component.
    setLayout(new FlowLayout());
    add(fMainPanel);
  }

  private CardLayout getItemStack() {
    return ((CardLayout) fItemPanel.getLayout());
  }

  private void initComponents() {
    createMainPanel();
  }

  private Icon loadIcon(final IPath path) {
    return new ImageIcon(loadImage(path));
  }

  private BufferedImage loadImage(final IPath path) {
    // The stream is closed by try-with-resources. ImageIO.read returns null when no reader knows
    // the format, and both that case and any exception, which is logged, fall back to the shared
    // error image.
    try (final InputStream stream = path.openInputStream()) {
      final BufferedImage image = ImageIO.read(stream);
      if (image != null) {
        return image;
      }
    } catch (final Exception e) {
      Assert.log(e);
    }
    return ImageUtil.sErrorImage_16;
  }

  private void wireButtonPanelListener() {
    fButtonPanel.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(final ActionEvent e) {
        // A null event is ignored, so no selection change or notification happens.
        if (e == null) {
          return;
        }
        changeSelectedItem();
      }

    });
  }

}
