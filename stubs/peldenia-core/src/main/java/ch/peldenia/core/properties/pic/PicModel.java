// Stand-in for the host editor ch.peldenia.core (not in this repository): the image (source and clipping) a picture property edits.
package ch.peldenia.core.properties.pic;

import ch.peldenia.core.model.image.IImageUsage;
import ch.peldenia.core.model.image.ImageUsage;
import ch.peldenia.core.model.image.handle.ImageUsageHandle;
import ch.peldenia.core.services.data.IUpdateTransaction;

public abstract class PicModel {
	private final ImageUsageHandle fHandle;
	private final boolean fSupportsActions;
	private final boolean fCustomResizing;

	public PicModel(ImageUsageHandle handle, boolean supportsActions, boolean unused, boolean customResizing) {
		fHandle = handle;
		fSupportsActions = supportsActions;
		fCustomResizing = customResizing;
	}

	public void applyAndDeploy(IUpdateTransaction trx, IImageUsage usage) {
		((ImageUsage) usage).change(trx, fHandle.getCurrentSource(), fHandle.getClippingHandle().asClipping());
		usage.getHandle().deploy();
	}

	public abstract PicModel getCopy();

	public ImageUsageHandle getHandle() {
		return fHandle;
	}

	public boolean isCustomResizing() {
		return fCustomResizing;
	}

	public boolean isIdentical(PicModel other) {
		return fHandle.getLabel().equals(other.fHandle.getLabel())
				&& fHandle.getClippingHandle().asClipping().asNameString().equals(other.fHandle.getClippingHandle().asClipping().asNameString());
	}

	public void pickupChangesFrom(ImageUsageHandle handle) {
		fHandle.setSource(handle.getCurrentSource());
		fHandle.getClippingHandle().setClipping(handle.getClippingHandle().asClipping());
	}

	public boolean supportsActions() {
		return fSupportsActions;
	}

	protected ImageUsageHandle cloneImageUsageHandle() {
		return fHandle.copy();
	}
}
