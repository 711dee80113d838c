// Stand-in for the host editor ch.peldenia.core (not in this repository): the place of an editor in the host window.
package ch.peldenia.core.model.paragraph;

import org.eclipse.swt.widgets.Shell;

public interface IEditorSite {

	Shell getShell();
}
