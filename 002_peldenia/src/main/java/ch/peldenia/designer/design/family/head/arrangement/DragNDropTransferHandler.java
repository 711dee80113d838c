/*
 * Moves one selected item within a JList by drag and drop, passing the item itself through a
 * JVM-local DataFlavor built from the given class. createTransferable wraps the selected value,
 * and importData reads it back at the drop's insertion index. importData then asks the list's
 * model, which must implement IMoveable, to relocate it. Because the move happens entirely in the
 * model, the drag source removes nothing afterwards.
 */
package ch.peldenia.designer.design.family.head.arrangement;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.TransferHandler;

public class DragNDropTransferHandler<T> extends TransferHandler {
  /**
   * Appending a class name gives the JVM-local object reference MIME type, whose transfer data is
   * the object reference itself rather than a serialized copy.
   */
  private static final String        MIME_TYPE = "application/x-java-jvm-local-objectref;class=";

  private final DataFlavor           fFlavor;

  private static final class ObjectTransferable<T> implements Transferable {
    private final T          fSelectedValue;
    private final DataFlavor fFlavor;

    private ObjectTransferable(T selectedValue, DataFlavor flavor) {
      fSelectedValue = selectedValue;
      fFlavor = flavor;
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
      if (flavor.equals(fFlavor)) {
        return fSelectedValue;
      } else if (flavor.isFlavorTextType()) {
        return fSelectedValue.toString();
      } else {
        throw new UnsupportedFlavorException(flavor);
      }
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
      return new DataFlavor[]{ fFlavor, DataFlavor.stringFlavor };
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
      if (flavor.equals(fFlavor) || flavor.equals(DataFlavor.stringFlavor)) {
        return true;
      } else {
        return false;
      }
    }
  }

  public static <T> DragNDropTransferHandler<T> create(Class<T> clazz) {
    return new DragNDropTransferHandler<>(clazz);
  }

  public DragNDropTransferHandler(Class<T> type) {
    this.fFlavor = createFlavor(type);
  }

  @Override
  public boolean canImport(TransferSupport info) {
    // Only the object flavor is accepted, so a drag that offers nothing but string flavors is
    // rejected.
    return info.isDataFlavorSupported(fFlavor);
  }

  @Override
  public int getSourceActions(JComponent c) {
    return TransferHandler.MOVE;
  }

  @Override
  public boolean importData(TransferSupport transferInfo) {
    // Clipboard paste is refused, because only a drop carries the insertion index used below.
    if (!transferInfo.isDrop()) {
      return false;
    }

    JList.DropLocation dropLocation = (JList.DropLocation) transferInfo.getDropLocation();
    int index = dropLocation.getIndex();

    Transferable transferable = transferInfo.getTransferable();
    T data;
    try {
      data = (T) transferable.getTransferData(fFlavor);
    } catch (Exception e) {
      return false;
    }

    JList list = (JList) transferInfo.getComponent();
    IMoveable<T> listModel = (IMoveable<T>) list.getModel();
    // The model reports the final index because it can differ from the drop index when an item
    // moves down.
    int rangedIndex = listModel.move(data, index);
    list.getSelectionModel().setSelectionInterval(0, rangedIndex);

    return true;
  }

  @Override
  protected Transferable createTransferable(JComponent dragList) {
    JList list = (JList) dragList;
    T selectedValue = (T) list.getSelectedValue();
    return new ObjectTransferable<>(selectedValue, fFlavor);
  }

  /**
   * Left empty because importData has already moved the item, so removing it here for MOVE would
   * delete it from the list.
   */
  @Override
  protected void exportDone(javax.swing.JComponent c, java.awt.datatransfer.Transferable i, int action) {
  }

  private DataFlavor createFlavor(Class<?> type) {
    try {
      return new DataFlavor(MIME_TYPE + type.getName());
    } catch (ClassNotFoundException e) {
      throw new RuntimeException(e);
    }
  }
}
