/*
 * Callback invoked when the user double-clicks the image list.
 */
package ch.peldenia.designer.ui.image.imp;

public interface IDoubleClickedHandler {

    public void doubleClicked();

}
