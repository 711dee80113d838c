/*
 * Builds the project selection dialog as a view over ProjectDialogModel. Every button gets its
 * button model from the model, and the list uses the model's list and selection models. Double
 * clicks on a list cell are passed to the model as an index. The constructor builds everything;
 * show sizes and displays the dialog, then returns the model's isProjectOpened. The model drives
 * the dialog back through a listener, asking it to close or to run a progress dialog owned by it.
 */
package ch.peldenia.designer.ui.project;

import ch.peldenia.util.swing.components.path.JFilePathField;
import ch.peldenia.util.swing.frame.FrameFactory;
import ch.peldenia.util.swing.frame.FrameUtil;
import ch.peldenia.util.swing.frame.progress.IProgressRunnable;
import ch.peldenia.util.swing.frame.progress.ProgressDialog;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

public class ProjectDialog {

  /**
   * Used both when the dialog is created and again after pack in show.
   */
  private static final Dimension sDialogSize = new Dimension(780, 500);
  private JDialog fDialog;
  private final ProjectDialogModel fModel;
  private JList fProjectList;

  public ProjectDialog(final Window parentWindow, final ProjectDialogModel model) {

    fModel = model;
    initComponents(parentWindow);
  }

  public boolean show() {

    // pack lays out the components, then setSize replaces the packed size with the fixed 780 by
    // 500.
    fDialog.pack();
    fDialog.setSize(sDialogSize);
    fProjectList.requestFocusInWindow();

    fDialog.setVisible(true);

    // The answer comes from the model, not from which button was pressed.
    return fModel.isProjectOpened();
  }

  private void addComponent(final JComponent component, final String layoutData) {

    fDialog.getContentPane().add(component, layoutData);
  }

  private void createContent() {

    final JFilePathField projectBriefCase = new JFilePathField(fModel.getProjectBriefCaseModel());
    addComponent(new JLabel("Projektmappe"), "span 2");
    addComponent(projectBriefCase, "w 100%, span 2");

    addComponent(new JLabel("Projekte"), "span 2");
    createProjectList();

    final JButton newButton = new JButton("Neu");
    newButton.setModel(fModel.getNewModel());
    // With flowy and split 3, this button and the next two stack in one cell to the right of the
    // list; sg button puts every button in one size group.
    addComponent(newButton, "aligny top, flowy, split 3, sg button");

    final JButton renameButton = new JButton("Umbenennen");
    renameButton.setModel(fModel.getRenameModel());
    addComponent(renameButton, "sg button");

    final JButton deleteButton = new JButton("Löschen");
    deleteButton.setModel(fModel.getDeleteModel());
    addComponent(deleteButton, "sg button");

    final JButton okButton = new JButton("Ok");
    okButton.setModel(fModel.getOkModel());
    // Ok and Cancel share one row spanning both columns, aligned right.
    addComponent(okButton, "alignx right, split 2, span 2, sg button");

    final JButton cancelButton = new JButton("Abbrechen");
    cancelButton.setModel(fModel.getCancelModel());
    addComponent(cancelButton, "sg button");

    // Escape presses Cancel, and Enter presses Ok as the root pane's default button.
    FrameUtil.connectEscapeWithButton(cancelButton);
    fDialog.getRootPane().setDefaultButton(okButton);
  }

  private void createDialog(final Window parentWindow) {

    fDialog =
        FrameFactory.createCenteredDialog(parentWindow, "Projekt wählen", sDialogSize.width,
            sDialogSize.height);
    fDialog.getContentPane().setLayout(new MigLayout("gapy 7px, wrap 2"));
  }

  private void createProjectList() {

    // HORIZONTAL_WRAP with a visible row count of -1 fills the available width with as many cells
    // per row as fit and wraps the rest.
    fProjectList = new JList(fModel.getProjectLiistModel());
    fProjectList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
    fProjectList.setVisibleRowCount(-1);
    fProjectList.requestFocusInWindow();

    final JScrollPane pane = new JScrollPane(fProjectList);

    fProjectList.setSelectionModel(fModel.getProjectsSelectioModel());
    // A new renderer per dialog, so each dialog has its own thumbnail cache and loader thread.
    fProjectList.setCellRenderer(new ProjectDescriptionListRenderer());
    addComponent(pane, "h 100%, w 100%");

    final MouseListener mouseListener = new MouseAdapter() {

      @Override
      public void mouseClicked(final MouseEvent e) {

        // Only a click count of exactly 2 is acted on; locationToIndex returns the nearest cell,
        // so a double click on empty space can still pass the index of the closest project.
        if (e.getClickCount() == 2) {
          // Yields -1 for an empty list, which is not passed to the model.
          final int index = fProjectList.locationToIndex(e.getPoint());
          if (index >= 0) {
            fModel.doubleClicked(index);
          }
        }

      }
    };
    fProjectList.addMouseListener(mouseListener);

  }

  private void initComponents(final Window parentWindow) {

    // The dialog must exist before content is added to it, and the listener is registered once the
    // components are in place.
    createDialog(parentWindow);
    createContent();
    registerModelListener();
  }

  private void registerModelListener() {

    fModel.addProjectDialogModelListener(new IProjectDialogModelListener() {

      /**
       * @see ch.peldenia.designer.ui.project.IProjectDialogModelListener#close()
       */
      @Override
      public void close() {

        FrameUtil.close(fDialog);
      }

      @Override
      public void showProgressDialog(final IProgressRunnable runnable) {

        // The progress dialog is owned by this dialog, with fixed title and label texts.
        final ProgressDialog dialog = ProgressDialog.create(fDialog, runnable);
        dialog.setProgressBarLabel("Öffne Projekt");
        dialog.setTitle("Projekt öffnen");
        dialog.start();
      }
    });
  }
}
