/*
 * Keeps the pages in insertion order and walks them with a single ListIterator. Clicks on the
 * lazily created button models become page changes or a close, and both are broadcast to
 * listeners. Next and Back move the iterator, announce the new page and recompute which of the two
 * buttons is enabled. Finish and Cancel set the OK flag and announce the close. The button-model
 * getters must be called before showFirstPage, because navigation writes to those fields directly;
 * Wizard does this while building its button bar.
 */
package ch.peldenia.util.swing.wizard.impl;

import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.IDisposable;
import ch.peldenia.util.swing.wizard.IWizardModel;
import ch.peldenia.util.swing.wizard.IWizardModelListener;
import ch.peldenia.util.swing.wizard.IWizardPageDescription;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;

public class DefaultWizardModel implements IWizardModel {
   private final ListenerList<IWizardModelListener> fListeners = new ListenerList<IWizardModelListener>();
   private final List<IWizardPageDescription> fPages = new LinkedList<IWizardPageDescription>();

   private ButtonModel fFinishButtonModel;
   private ListIterator<IWizardPageDescription> fPageIterator;
   private ButtonModel fPrevButtonModel;
   private ButtonModel fNextButtonModel;
   private IWizardPageDescription fCurrent;
   private ButtonModel fCancelButtonModel;
   private boolean fCloseWithOk;

   public IDisposable addListener(final IWizardModelListener listener) {
      return fListeners.add(listener);
   }

   public void addPage(final IWizardPageDescription desc) {
      fPages.add(desc);
   }

   /**
    * Simulates a click: releasing the press while the model is armed makes DefaultButtonModel fire
    * its action. The finish listener then sets the OK flag and notifies close, just as for a real
    * click.
    */
   public void finish() {
      fFinishButtonModel.setArmed(true);
      fFinishButtonModel.setPressed(true);
      fFinishButtonModel.setPressed(false);
   }

   /**
    * Each getter creates its model on the first call and returns that same instance afterwards, so
    * the view's button and the navigation code share one object.
    */
   public ButtonModel getCancelButtonModel() {
      if (fCancelButtonModel == null) {
         fCancelButtonModel = createCancelButtonModel();
      }
      return fCancelButtonModel;
   }

   public ButtonModel getFinishButtonModel() {
      if (fFinishButtonModel == null) {
         fFinishButtonModel = createFinishButtonModel();
      }
      return fFinishButtonModel;
   }

   public ButtonModel getNextButtonModel() {
      if (fNextButtonModel == null) {
         fNextButtonModel = createNextButtonModel();
      }
      return fNextButtonModel;
   }

   public ButtonModel getPrevButtonModel() {
      if (fPrevButtonModel == null) {
         fPrevButtonModel = createPrevButtonModel();
      }
      return fPrevButtonModel;
   }

   public boolean isClosedWithOk() {
      return fCloseWithOk;
   }

   /**
    * A fresh iterator starts before the first page, so showNextPage displays page one and leaves
    * the cursor at 1.
    */
   public void showFirstPage() {
      if (fPages.isEmpty()) {
         throw new IllegalStateException("no pages to display!");
      }
      fPageIterator = fPages.listIterator();
      showNextPage();
      // With the cursor at 1, hasPrevious already reports true, so Back is switched off here
      // explicitly.
      fPrevButtonModel.setEnabled(false);
   }

   protected void notifyWizardClose() {
      for (final IWizardModelListener listener : fListeners) {
         listener.close();
      }
   }

   private ButtonModel createCancelButtonModel() {
      final DefaultButtonModel model = new DefaultButtonModel();
      model.addActionListener(new ActionListener() {
         public void actionPerformed(final ActionEvent e) {
            fCloseWithOk = false;
            notifyWizardClose();
         }
      });
      return model;
   }

   private ButtonModel createFinishButtonModel() {
      final DefaultButtonModel model = new DefaultButtonModel();
      model.addActionListener(new ActionListener() {
         public void actionPerformed(final ActionEvent e) {
            fCloseWithOk = true;
            notifyWizardClose();
         }
      });
      return model;
   }

   private ButtonModel createNextButtonModel() {
      final DefaultButtonModel model = new DefaultButtonModel();
      model.addActionListener(new ActionListener() {
         public void actionPerformed(final ActionEvent e) {
            showNextPage();
         }
      });
      return model;
   }

   private ButtonModel createPrevButtonModel() {
      final DefaultButtonModel model = new DefaultButtonModel();
      model.addActionListener(new ActionListener() {
         public void actionPerformed(final ActionEvent e) {
            showPreviousPage();
         }
      });
      return model;
   }

   private void notifyShowPage(final IWizardPageDescription desc) {
      for (final IWizardModelListener listener : fListeners) {
         listener.showPage(desc);
      }
   }

   private void showNextPage() {
      IWizardPageDescription next = fPageIterator.next();
      // When the direction changes, a ListIterator first returns the element it just passed.
      // Example with welcome, copy, finish: on copy the cursor is 2. Back's previous() returns
      // copy, which equals fCurrent and is skipped to welcome, leaving the cursor at 0. Next then
      // returns welcome, which is skipped in turn to copy.
      if (fCurrent == next) {
         // when there is a switch from previous, skip one page
         next = fPageIterator.next();
      }
      fCurrent = next;
      notifyShowPage(next);

      // Next stays enabled only while pages remain after the cursor; it turns off once finish, the
      // third of three, is shown.
      fNextButtonModel.setEnabled(fPageIterator.hasNext());
      fPrevButtonModel.setEnabled(fPageIterator.hasPrevious());
   }

   private void showPreviousPage() {
      IWizardPageDescription previous = fPageIterator.previous();
      // Mirror of the rule in showNextPage: right after Next, the first previous() returns the
      // page already displayed.
      if (fCurrent == previous) {
         // when there is a switch from next, skip one page
         previous = fPageIterator.previous();
      }
      fCurrent = previous;
      System.out.println(previous);
      notifyShowPage(previous);

      // Back turns off once the cursor is back before the first page.
      fPrevButtonModel.setEnabled(fPageIterator.hasPrevious());
      fNextButtonModel.setEnabled(fPageIterator.hasNext());
   }
}
