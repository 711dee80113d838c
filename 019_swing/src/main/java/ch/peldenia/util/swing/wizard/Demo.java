/*
 * Opens a small frame whose button launches a three-page wizard, as a usage example for Wizard
 * with DefaultWizardModel. main hands all Swing work to the event dispatch thread. Each click
 * builds a fresh model and registers the welcome, copy and finish pages, in that order, which
 * becomes the navigation order. Only then is the Wizard constructed, because its constructor
 * already asks the model to show the first page.
 */
package ch.peldenia.util.swing.wizard;

import ch.peldenia.util.swing.frame.FrameFactory;
import ch.peldenia.util.swing.wizard.impl.DefaultWizardModel;
import ch.peldenia.util.swing.wizard.impl.DefaultWizardPageDescription;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class Demo {

   public static void main(final String[] args) {
      SwingUtilities.invokeLater(new Runnable() {
         public void run() {
            createDemo();
         }
      });
   }

   protected static void createDemo() {
      final JFrame frame = FrameFactory.createCenteredFrame(300, 300);
      frame.setTitle("Wizard Demo");

      final JButton openWizardButton = new JButton("Open Wizard");
      openWizardButton.addActionListener(new ActionListener() {

         public void actionPerformed(final ActionEvent e) {
            showWizard(frame);
         }
      });
      frame.getContentPane().add(openWizardButton);
      // Closing the launcher frame terminates the application.
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setVisible(true);
   }

   protected static void showWizard(final JFrame frame) {
      // A new model on every click, so each opened wizard starts on its first page with its own
      // button state.
      final DefaultWizardModel model = new DefaultWizardModel();

      model.addPage(createWelcomePage());
      model.addPage(createCopyPage());
      model.addPage(createFnishPage());

      final Wizard wizard = new Wizard(frame, model);
      wizard.open();
   }

   private static IWizardPageDescription createCopyPage() {
      // Each anonymous subclass supplies only createComponent. The id string becomes the key of
      // the page's card in the wizard's CardLayout, and the component is built when the wizard
      // first shows the page.
      return new DefaultWizardPageDescription("copy") {
         @Override
         protected JComponent createComponent() {
            final JPanel panel = new JPanel(new FlowLayout());
            final JLabel label = new JLabel("Copy Page");
            panel.add(label);
            return panel;
         }
      };
   }

   private static IWizardPageDescription createFnishPage() {
      return new DefaultWizardPageDescription("finish") {
         @Override
         protected JComponent createComponent() {
            final JPanel panel = new JPanel(new FlowLayout());
            final JLabel label = new JLabel("Finish!");
            panel.add(label);
            return panel;
         }
      };
   }

   private static IWizardPageDescription createWelcomePage() {
      return new DefaultWizardPageDescription("welcome") {
         @Override
         protected JComponent createComponent() {
            final JPanel panel = new JPanel(new FlowLayout());
            final JLabel label = new JLabel("Welcome");
            panel.add(label);
            return panel;
         }
      };
   }
}
