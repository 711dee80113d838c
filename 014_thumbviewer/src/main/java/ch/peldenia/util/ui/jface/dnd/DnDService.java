package ch.peldenia.util.ui.jface.dnd;

import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Drags inside the application carry their source as the first element of the
 * LocalSelectionTransfer selection; drop targets read it here while the drag is on.
 */
public final class DnDService {

	public static Object getSource() {
		final ISelection selection = LocalSelectionTransfer.getTransfer().getSelection();
		if (!(selection instanceof IStructuredSelection)) {
			return null;
		}
		return ((IStructuredSelection) selection).getFirstElement();
	}

	private DnDService() {
	}
}
