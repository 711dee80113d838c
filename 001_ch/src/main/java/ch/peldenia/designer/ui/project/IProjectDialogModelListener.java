/*
 * Lets the project dialog model ask its view to close or show progress.
 */
package ch.peldenia.designer.ui.project;

import ch.peldenia.util.swing.frame.progress.IProgressRunnable;

public interface IProjectDialogModelListener {

  void close();

  void showProgressDialog(IProgressRunnable runnable);
}
