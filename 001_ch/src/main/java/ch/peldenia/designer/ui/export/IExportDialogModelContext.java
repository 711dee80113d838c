package ch.peldenia.designer.ui.export;

import ch.peldenia.util.swing.frame.progress.IProgressRunnable;

/**
 * An interface for the export dialog model.
 *
 */
public interface IExportDialogModelContext {

    /**
     * Closes the dialog.
     */
    void close();

    /**
     * Starts the export with the given runable.
     * 
     * @param runnable the runnable
     */
    void export(IProgressRunnable runnable);

}
