// Stand-in for the host editor ch.peldenia.core (not in this repository): an editable image choice (source and
// clipping) that becomes or shows an image usage. Deploying (writing the image into the website)
// is the host's job and does nothing here; thumbnails are made at once from the image file.
package ch.peldenia.core.model.image.handle;

import ch.peldenia.api.image.size.ISizeHint;
import ch.peldenia.core.model.IEntity;
import ch.peldenia.core.model.image.IImageUsage;
import ch.peldenia.core.model.image.ImageUsage;
import ch.peldenia.core.model.image.imagesource.FileImageSource;
import ch.peldenia.core.model.image.imagesource.IImageSource;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.core.services.image.IThumbnailRunnable;
import ch.peldenia.core.services.image.ThumbnailFuture;
import ch.peldenia.image.size.Clipping;
import ch.peldenia.image.size.ClippingHandleFactory;
import ch.peldenia.image.size.IClippingHandle;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

public class ImageUsageHandle {
	private static final int THUMB_WIDTH = 130;
	private static final int THUMB_HEIGHT = 95;
	private final ISizeHint fSizeHint;
	private final int fImageUsageId;
	private final IClippingHandle fClippingHandle;
	private IImageSource fSource;

	public ImageUsageHandle(ISizeHint sizeHint) {
		this(sizeHint, 0, null, null);
	}

	public ImageUsageHandle(ISizeHint sizeHint, int imageUsageId, IImageSource source, Clipping clipping) {
		fSizeHint = sizeHint;
		fImageUsageId = imageUsageId;
		fSource = source;
		fClippingHandle = clipping == null ? ClippingHandleFactory.create(sizeHint) : ClippingHandleFactory.create(clipping);
	}

	public ImageUsageHandle copy() {
		return new ImageUsageHandle(fSizeHint, fImageUsageId, fSource, fClippingHandle.asClipping());
	}

	public IImageUsage createImageUsage(IUpdateTransaction trx, IEntity parent) {
		ImageUsage result = new ImageUsage(parent, fSource, fClippingHandle.asClipping());
		trx.save(result);
		return result;
	}

	public void delete() {
	}

	public void deploy() {
	}

	public IClippingHandle getClippingHandle() {
		return fClippingHandle;
	}

	public IImageSource getCurrentSource() {
		return fSource;
	}

	public int getImageUsageId() {
		return fImageUsageId;
	}

	public String getLabel() {
		return String.valueOf(fSource);
	}

	public ThumbnailFuture getThumbnail(IThumbnailRunnable runnable) {
		runnable.run(this::createThumbnail);
		return new ThumbnailFuture(true);
	}

	public void setSource(IImageSource source) {
		fSource = source;
	}

	/**
	 * The thumbnail has the clipping's proportions; the source is scaled to cover it, centred.
	 */
	private Image createThumbnail() {
		Display display = Display.getCurrent();
		Clipping clipping = fClippingHandle.asClipping();
		double factor = Math.min(THUMB_WIDTH / (double) clipping.getWidth(), THUMB_HEIGHT / (double) clipping.getHeight());
		int width = Math.max(1, (int) (clipping.getWidth() * factor));
		int height = Math.max(1, (int) (clipping.getHeight() * factor));
		Image result = new Image(display, width, height);
		GC gc = new GC(result);
		if (fSource instanceof FileImageSource) {
			Image source = new Image(display, ((FileImageSource) fSource).getFile().getPath());
			Rectangle bounds = source.getBounds();
			double scale = Math.min(bounds.width / (double) width, bounds.height / (double) height);
			int sourceWidth = (int) (width * scale);
			int sourceHeight = (int) (height * scale);
			gc.drawImage(source, (bounds.width - sourceWidth) / 2, (bounds.height - sourceHeight) / 2, sourceWidth, sourceHeight, 0, 0, width, height);
			source.dispose();
		}
		gc.dispose();
		return result;
	}
}
