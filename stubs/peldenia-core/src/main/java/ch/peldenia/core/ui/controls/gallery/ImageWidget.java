// Stand-in for the host editor ch.peldenia.core (not in this repository): the drag operations and transfer of the
// host's image galleries (the thumbnail viewer drags with the same LocalSelectionTransfer).
package ch.peldenia.core.ui.controls.gallery;

import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;

public class ImageWidget {
	public static final int sDragOps = DND.DROP_MOVE | DND.DROP_COPY;
	public static final Transfer sTransfer = LocalSelectionTransfer.getTransfer();

	private ImageWidget() {
	}
}
