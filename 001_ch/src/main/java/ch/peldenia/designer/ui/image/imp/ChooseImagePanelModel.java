/*
 * Holds the Swing models behind the image chooser: a selector list of collections, the image list
 * of the selected collection, a selection model for each list, and import and delete buttons.
 * Selecting a collection refills the image list, enables the buttons according to what the
 * collection supports, and listens to that collection for imported images. Selecting an image
 * writes it into the shared ImageWizardResult. Call create, then addCollection for each
 * collection, then selectLastCollection or setFirstCollection to load a list. Registered listeners
 * are told after each reload.
 */
package ch.peldenia.designer.ui.image.imp;

import ch.peldenia.designer.core.model.design.family.image.IImageCollection;
import ch.peldenia.designer.core.model.design.family.image.IImageCollectionListener;
import ch.peldenia.designer.core.model.design.family.image.IImageDescription;
import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.IDisposable;
import ch.peldenia.util.model.dispose.NullDisposable;
import ch.peldenia.util.swing.selector.SelectorBucket;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ChooseImagePanelModel implements IChooseImagePanelModel {
    private DefaultListModel fSelector;
    private DefaultListSelectionModel fImagesSelectionModel;
    private DefaultListModel fImagesModel;
    private ButtonModel fImportButton;
    private ButtonModel fDeleteButton;
    /**
     * Set only by updateListModel and used by both buttons, so it stays null until a collection
     * has been selected.
     */
    private IImageCollection fCurrentCollection;

    private DefaultListSelectionModel fSelectorSelectionModel;
    private final ImageWizardResult fResult;
    /**
     * Previous image as found in the most recently added collection that has it; updateListModel
     * preselects an entry equal to it.
     */
    private IImageDescription fLastDescription;
    /**
     * Handle for the listener on fCurrentCollection, disposed before each new listener is
     * attached; the null object lets the first swap run without a check.
     */
    private IDisposable fListenerDisposable = new NullDisposable();
    private final IDoubleClickedHandler fDoubleClickedHandler;
    /**
     * Stays 0 when no collection holds the previous image, so the first collection is selected.
     */
    private int fLastCollectionSelectionIndex;
    private final ListenerList<IChooseImagePanelModelListener> fListeners = new ListenerList<IChooseImagePanelModelListener>();

    /**
     * Runs init after construction; the constructor alone leaves every list and button model null.
     */
    public static ChooseImagePanelModel create(ImageWizardResult result, IDoubleClickedHandler doubleClickedHandler) {
        ChooseImagePanelModel model = new ChooseImagePanelModel(result, doubleClickedHandler);
        model.init();
        return model;
    }

    public ChooseImagePanelModel(ImageWizardResult result, IDoubleClickedHandler doubleClickedHandler) {
        fResult = result;
        fDoubleClickedHandler = doubleClickedHandler;
    }

    public void addCollection(IImageCollection collection) {
        SelectorBucket bucket = SelectorBucket.create(collection.getLabel(), collection
                .getIcon(), collection);
        // Runs before addElement, so fSelector.size() inside it equals the index the new bucket
        // gets, e.g. the second collection added records index 1.
        checkForCurrentSelection(collection);
        fSelector.addElement(bucket);
    }

    public IDisposable addListener(IChooseImagePanelModelListener listener) {
        return fListeners.add(listener);
    }

    public void doubleClicked() {
        fDoubleClickedHandler.doubleClicked();
    }

    public ButtonModel getDeleteModel() {
        return fDeleteButton;
    }

    public DefaultListModel getImagesModel() {
        return fImagesModel;
    }

    public DefaultListSelectionModel getImagesSelectionModel() {
        return fImagesSelectionModel;
    }

    public ButtonModel getImportModel() {
        return fImportButton;
    }

    public DefaultListModel getSelector() {
        return fSelector;
    }

    public DefaultListSelectionModel getSelectorSelectionModel() {
        return fSelectorSelectionModel;
    }

    /**
     * Setting the selection fires the selector listener, which loads that collection's images.
     */
    public void selectLastCollection() {
        fSelectorSelectionModel.setSelectionInterval(fLastCollectionSelectionIndex, fLastCollectionSelectionIndex);
    }

    public void setFirstCollection(int index) {
        fSelectorSelectionModel.setSelectionInterval(index,index);
    }

    private void addListenerToCollection(IImageCollection collection) {
        fListenerDisposable.dispose();
        // Only one collection is observed at a time; an import appends the description and selects
        // it, e.g. with 3 images the new one is added and selected at index 3.
        fListenerDisposable = collection.addListener(new IImageCollectionListener() {

            public void imageImported(IImageDescription description) {
                int selectionIndex = fImagesModel.size();
                fImagesModel.addElement(description);
                fImagesSelectionModel.setSelectionInterval(selectionIndex, selectionIndex);
            }

        });
    }

    private void addImageSelectionListener() {
        fImagesSelectionModel.addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                // nicht zu mehreren übernehmen sondern nur zu einem
                int index = fImagesSelectionModel.getMaxSelectionIndex();
                // Also covers an index of 0 on an empty list, which updateListModel sets.
                if (index < 0 || index > fImagesModel.size() - 1) {
                    return;
                }
                IImageDescription desc = (IImageDescription) fImagesModel.get(index);
                fResult.setImageDesc(desc);
            }
        });
    }

    private void addListenerForSelector() {
        fSelectorSelectionModel.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                int selection = fSelectorSelectionModel.getMaxSelectionIndex();
                if (selection < 0) {
                    return;
                }
                IImageCollection collection = getCurrentSelectedCollection(selection);
                // Must run before the buttons are updated, because it is what sets
                // fCurrentCollection.
                updateListModel(collection);
                fImportButton.setEnabled(fCurrentCollection.supportsAdd());
                fDeleteButton.setEnabled(fCurrentCollection.supportsRemove());
            }
        });
    }

    private void checkForCurrentSelection(IImageCollection collection) {
       
        IImageDescription description = collection
                .getImageDescForSourceFactory(fResult.getPrevImageFactory());
        if (description != null) {
            fLastDescription = description;
            fLastCollectionSelectionIndex = fSelector.size();
        }
    }

    private void createButtonModels() {
        fImportButton = new DefaultButtonModel();
        fImportButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // TODO: Disposable and result
                fCurrentCollection.add();
                fDeleteButton.setEnabled(fImagesModel.getSize() > 0);
            }
        });

        fDeleteButton = new DefaultButtonModel();
        fDeleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                 // No selection, or a selection past the end of the list, means there is nothing
                 // to delete.
                 if (fImagesSelectionModel.isSelectionEmpty()
                         || fImagesSelectionModel.getMaxSelectionIndex() >= fImagesModel.getSize()) {
                     return;
                 }
                 int index = fImagesSelectionModel.getMaxSelectionIndex();
                 IImageDescription imageDescription = (IImageDescription) fImagesModel.get(index);
                 // The list changes only after the collection confirms the removal.
                 boolean success = fCurrentCollection.remove(imageDescription);
                  if(!success) {
                  // some error has occured
                  return;
                  }
                  
                  
                  fImagesModel.remove(index);
        
                  if (fImagesModel.getSize() > 0) {
                  // Keeps the selection on the image that moved into the freed slot; if the last
                  // one was removed it steps back, e.g. deleting index 3 of 4 leaves 3 images and
                  // selects index 2.
                  if (index == fImagesModel.getSize()) {
                  index--;
                  }
                  fImagesSelectionModel.setSelectionInterval(index, index);
                  fResult.setImageDesc((IImageDescription) fImagesModel.get(index));
                  } else {
                  // With the list empty, the result's image is cleared and delete is disabled.
                  fImagesSelectionModel.clearSelection();
                  fResult.setImageDesc(null);
                  fDeleteButton.setEnabled(false);
                  }
            }

        });
    }

    private void createListModels() {
        fSelector = new DefaultListModel();
        fSelectorSelectionModel = new DefaultListSelectionModel();

        fImagesSelectionModel = new DefaultListSelectionModel();
        // With single selection, the max selection index is the one selected image.
        fImagesSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        fImagesModel = new DefaultListModel();

        // Both listeners are added once, here; every later setSelectionInterval on these models
        // triggers them.
        addListenerForSelector();
        addImageSelectionListener();
    }

    private IImageCollection getCurrentSelectedCollection(int selection) {
        // Each selector entry is a SelectorBucket whose data is the collection given to
        // addCollection.
        return (IImageCollection) ((SelectorBucket) fSelector.get(selection)).getData();
    }

    private void init() {
        createListModels();
        createButtonModels();
    }

    private void notifyImageChanged() {
        for (IChooseImagePanelModelListener listener : fListeners) {
            listener.notifyImagesChanged();
        }
    }

    private void updateListModel(IImageCollection collection) {
        fImagesModel.clear();
        // Stays at the first image when fLastDescription is null or absent; if several entries
        // equal it, the last one wins. E.g. images A, B, C with B as the last description selects
        // index 1.
        int lastSelectionIndex = 0;
        for (IImageDescription desc : collection.getImages()) {
            fImagesModel.addElement(desc);
            if (desc.equals(fLastDescription)) {
                lastSelectionIndex = fImagesModel.size() - 1;
            }
        }
        fImagesSelectionModel.setSelectionInterval(lastSelectionIndex, lastSelectionIndex);
        fCurrentCollection = collection;

        // Attached after fCurrentCollection is set, so imports from the new collection land in
        // this list.
        addListenerToCollection(fCurrentCollection);
        notifyImageChanged();

    }
}
