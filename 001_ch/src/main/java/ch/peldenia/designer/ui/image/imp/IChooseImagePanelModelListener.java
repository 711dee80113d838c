/*
 * Callback fired when the chooser's image list has been refilled.
 */
package ch.peldenia.designer.ui.image.imp;

public interface IChooseImagePanelModelListener {

    public void notifyImagesChanged();

}
