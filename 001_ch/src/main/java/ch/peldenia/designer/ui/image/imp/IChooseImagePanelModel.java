/*
 * Contract the image chooser panel binds to: the Swing list, selection and button models it
 * displays, a double-click callback and change-listener registration returning an IDisposable.
 */
package ch.peldenia.designer.ui.image.imp;

import ch.peldenia.util.model.dispose.IDisposable;

import javax.swing.ButtonModel;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;

public interface IChooseImagePanelModel {

    IDisposable addListener(IChooseImagePanelModelListener listener);

    void doubleClicked();

    ButtonModel getDeleteModel();

    DefaultListModel getImagesModel();

    DefaultListSelectionModel getImagesSelectionModel();

    ButtonModel getImportModel();

    DefaultListModel getSelector();

    DefaultListSelectionModel getSelectorSelectionModel();

}
