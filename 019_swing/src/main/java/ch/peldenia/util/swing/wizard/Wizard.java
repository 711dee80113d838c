/*
 * Builds a dialog whose upper area is a card panel of wizard pages and whose bottom row holds
 * back, next, finish and cancel buttons driven by button models from the IWizardModel. The model
 * drives navigation through a listener: showPage adds a page's component the first time its id
 * appears, then shows that card, and close shuts the dialog.
 */
package ch.peldenia.util.swing.wizard;

import ch.peldenia.util.swing.frame.FrameFactory;
import ch.peldenia.util.swing.frame.FrameUtil;

import java.awt.CardLayout;
import java.awt.Container;
import java.awt.Window;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Implements a configurable wizard
 */
public final class Wizard {
   private final JDialog fDialog;

   private CardLayout fCardLayout;

   private final IWizardModel fModel;
   /**
    * Ids of pages already added to the card panel, so revisiting a page reuses its component
    * instead of adding it twice.
    */
   private final Set<String> fPages = new HashSet<String>();

   /**
    * 
    * @param owner
    * @param model
    */
   public Wizard(final Window owner, final IWizardModel model) {
      fModel = model;
      fDialog = FrameFactory.createCenteredDialog(owner, "Bild auswählen", 800, 600);
      initComponents();
   }

   public void open() {
      fDialog.setVisible(true);
   }

   private void createButtonBar(final Container buttonBar) {
      final JButton backButton = new JButton("Zurück");
      backButton.setModel(fModel.getPrevButtonModel());
      // The tag lets MigLayout order the buttons by platform convention, and sg gives all four the
      // same size.
      buttonBar.add(backButton, "sg button, tag back");

      final JButton nextButton = new JButton("Weiter");
      nextButton.setModel(fModel.getNextButtonModel());
      buttonBar.add(nextButton, "sg button, tag next");

      final JButton doneButton = new JButton("Fertig");
      doneButton.setModel(fModel.getFinishButtonModel());
      buttonBar.add(doneButton, "sg button, tag apply");
      // Pressing Enter triggers finish, since it is the root pane's default button.
      fDialog.getRootPane().setDefaultButton(doneButton);

      final JButton cancelButton = new JButton("Abbrechen");
      cancelButton.setModel(fModel.getCancelButtonModel());
      buttonBar.add(cancelButton, "sg button, tag cancel");

      FrameUtil.connectEscapeWithButton(cancelButton);
   }

   private void initComponents() {
      // create content and wizard panel as the main container for this dialog

      final Container contentPane = fDialog.getContentPane();
      // One filling column; the growing first row holds the pages, the second row, free of grid,
      // holds the buttons at the bottom.
      contentPane.setLayout(new MigLayout("wrap", "[fill, grow]", "[fill,grow]5[nogrid, bottom]"));

      final JPanel stepsPanel = new JPanel();
      fCardLayout = new CardLayout();
      stepsPanel.setLayout(fCardLayout);
      contentPane.add(stepsPanel);

      createButtonBar(contentPane);

      fModel.addListener(new IWizardModelListener() {
         public void close() {
            FrameUtil.close(fDialog);
         }

         public void showPage(final IWizardPageDescription description) {
            final String id = description.getId();
            if (fPages.contains(id)) {
               fCardLayout.show(stepsPanel, id);
               return;
            }

            final JComponent component = description.getWizardComponent();
            stepsPanel.add(component, id);
            fPages.add(id);
            fCardLayout.show(stepsPanel, id);
         }
      });
      // Runs only after the listener is registered, so the first showPage reaches this dialog.
      fModel.showFirstPage();
   }
}
