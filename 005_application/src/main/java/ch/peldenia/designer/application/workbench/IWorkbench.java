package ch.peldenia.designer.application.workbench;

/**
 * The <code>IWorkbench</code> interface represents the workbench.
 *
 */
public interface IWorkbench {
}
