/*
 * Swing view for IChooseImagePanelModel: a collection selector list on the left, spanning two
 * rows, and on the right import/remove buttons above a scrolling grid of image thumbnails. All
 * state lives in the model; the panel plugs the model's list, selection and button models straight
 * into its components. Double-click, the Delete key and model change notifications are forwarded
 * between the two. Each collection switch, and the initial build, scrolls the selected image into
 * view.
 */
package ch.peldenia.designer.ui.image.imp;

import ch.peldenia.util.swing.frame.FrameUtil;
import ch.peldenia.util.swing.selector.SelectorRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import net.miginfocom.swing.MigLayout;

public class ChooseImagePanel extends JComponent {

    private final IChooseImagePanelModel fModel;

    public ChooseImagePanel(IChooseImagePanelModel model) {
        fModel = model;
      
        initComponents();
    }

    private void ensureSelectionIsVisble(final JList imagesList) {
        imagesList.ensureIndexIsVisible(imagesList.getSelectedIndex());
    }

    private void initComponents() {
        setLayout(new MigLayout(""));

        // The shared selection model is what drives the model: selecting an entry here makes the
        // model reload the image list.
        JList selectorList = new JList(fModel.getSelector());
        selectorList.setSelectionModel(fModel.getSelectorSelectionModel());
        selectorList.setFixedCellWidth(120);
        // Comes after setSelectionModel, so the single-selection mode is applied to the model's
        // shared selection model rather than to the one it replaced.
        selectorList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        selectorList.setCellRenderer(new SelectorRenderer());
        // "span 1 2" makes the selector occupy two MigLayout rows, beside both the button row and
        // the image list.
        add(selectorList, "span 1 2, grow");

        JButton importButton = new JButton("Importieren");
        // Replacing the button model routes the enabled state and clicks through the model's
        // listeners, so the button needs no listener of its own.
        importButton.setModel(fModel.getImportModel());
        add(importButton, "split 2");

        JButton removeButton = new JButton("Entfernen");
        removeButton.setModel(fModel.getDeleteModel());
        add(removeButton, "wrap");

        final JList imagesList = new JList(fModel.getImagesModel());
        imagesList.setSelectionModel(fModel.getImagesSelectionModel());
        imagesList.setCellRenderer(new ImageListRenderer());
        imagesList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        // Horizontal wrap with a visible row count of -1 lays the thumbnails out as a grid that
        // fills the available width.
        imagesList.setVisibleRowCount(-1);
        imagesList.requestFocusInWindow();

        // Bei Doppelklick auf Image wird es übernommen
        imagesList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    // Any double-click, even off an item, is passed through to the model's
                    // IDoubleClickedHandler.
                    fModel.doubleClicked();
                }
            }
        });
        
        // Entfernen mittels Entf-Taste
        FrameUtil.connectActionWithKeystroke(imagesList, "DELETE", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Simulates a click: a DefaultButtonModel fires its action when pressed is
                // released while armed, and it ignores setPressed while disabled, so the key does
                // nothing when removal is not supported.
                fModel.getDeleteModel().setArmed(true);
                fModel.getDeleteModel().setPressed(true);
                fModel.getDeleteModel().setPressed(false);
            }
        });
        

        JScrollPane listScroller = new JScrollPane(imagesList);
        add(listScroller, "grow, push");
        
        // The initial scroll covers the selection made before the panel existed, such as the one
        // from selectLastCollection.
        ensureSelectionIsVisble(imagesList);

        // The model notifies after each collection switch has refilled the list and set the
        // selection, so the scroll target is already current.
        fModel.addListener(new IChooseImagePanelModelListener() {
            public void notifyImagesChanged() {
                ensureSelectionIsVisble(imagesList);
            }
        });

    }

}
