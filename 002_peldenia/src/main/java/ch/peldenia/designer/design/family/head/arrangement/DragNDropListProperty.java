/*
 * Shows the current order of the header elements as a drag-and-drop list in a property dialog, and
 * turns the list's final order into an arrangement command when the dialog is confirmed. renderUi
 * seeds a ListModel from HeadElementArrangementCommand.getCurrentOrdering.
 * DragNDropTransferHandler reorders that model on each drop, and the ok handler reads the names
 * back through getAllObjects.
 */
package ch.peldenia.designer.design.family.head.arrangement;

import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.properties.CommandChangeAdapter;
import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.IRenderContext;
import ch.peldenia.properties.def.impl.CustomProperty;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.properties.ui.swing.SwingRenderContext;

import javax.swing.DropMode;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import net.miginfocom.swing.MigLayout;

public class DragNDropListProperty extends CustomProperty {
  private final IModelRoot fModelContext;

  public DragNDropListProperty(String id, IModelRoot modelContext) {
    super(id);
    this.fModelContext = modelContext;
  }

  @Override
  public IApply renderUi(IRenderContext context, IPropertyDialog dialog) {
    SwingRenderContext renderContext = (SwingRenderContext) context;
    JPanel panel = renderContext.getPanel();
    panel.setLayout(new MigLayout("ins 0"));
    final ListModel listModel = new ListModel(HeadElementArrangementCommand.getCurrentOrdering(fModelContext));
    JList<HeadElements> list = new JList<>(listModel);
    // Single selection matters because the transfer handler drags only getSelectedValue, and
    // INSERT mode makes a drop report a gap index rather than a row to replace.
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    list.setDragEnabled(true);
    list.setDropMode(DropMode.INSERT);
    list.setTransferHandler(new DragNDropTransferHandler<>(String.class));
    panel.add(new JScrollPane(list), "w 100%, h 86px");

    return new IApply.Adapter() {
      @Override
      public void ok(IChangeCollector collector) {
        // The order is read at confirm time, so every drag made while the dialog was open ends up
        // in one command.
        collector.add(
            new CommandChangeAdapter(new HeadElementArrangementCommand(fModelContext, listModel.getAllObjects())));
      }
    };
  }

}
