/*
 * Draws one image thumbnail and fetches the image lazily through its usage handle the first time
 * it is painted. A paint with no image asks the handle for a thumbnail with a callback. If the
 * returned future is already executed, the callback has already drawn. Otherwise the widget takes
 * the context's async load handler and reports loading. When the callback runs later, it stores
 * the image, signals done, clears the handler and requests a redraw, which then paints the stored
 * image.
 */
package ch.peldenia.image.thumbviewer.ui;

import ch.peldenia.core.model.image.handle.ImageUsageHandle;
import ch.peldenia.core.services.image.IImageProxy;
import ch.peldenia.core.services.image.IThumbnailRunnable;
import ch.peldenia.core.services.image.ThumbnailFuture;
import ch.peldenia.thumbviewer.model.IAsyncLoadHandler;
import ch.peldenia.thumbviewer.model.IDrawContext;
import ch.peldenia.thumbviewer.ui.ThumbnailWidget;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;

/**
 * A widget that shows one image
 * 
 */
public class ImageWidget extends ThumbnailWidget {

	private final ImageUsageHandle fHandle;
	/**
	 * Set by dispose so that a thumbnail callback arriving afterwards stores nothing.
	 */
	private boolean fDisposed;
	/**
	 * Owned by this widget and disposed when replaced or when the widget is disposed.
	 */
	private Image fImage;
	/**
	 * Non-null only while an asynchronous load is pending, and it serves as the loading flag.
	 */
	private IAsyncLoadHandler fLoadHandler;

	public ImageWidget(final ImageUsageHandle handle) {
		super(handle.getLabel());

		this.fHandle = handle;
	}

	public void dispose() {
		if (hasImage()) {
			this.fImage.dispose();
		}
		this.fDisposed = true;
	}

	protected void drawClientContent(final IDrawContext context, final Rectangle clipping) {
		// While a load is pending nothing is drawn and no second thumbnail request is started.
		if (isLoading()) {
			return;
		}
		if (hasImage()) {
			drawImage(context.getGC(), clipping);
			return;
		}
		loadAndDrawImage(context, clipping);
	}

	protected boolean hasLoadHandler() {
		if (this.fLoadHandler != null) {
			return true;
		}
		return false;
	}

	protected boolean isDisposed() {
		return this.fDisposed;
	}

	private IThumbnailRunnable createRunnable(final IDrawContext context,
			final Rectangle clipping) {
		return new IThumbnailRunnable() {
			@Override
			public void run(final IImageProxy proxy) {
				// Without this check, a late callback would create an image that nothing disposes.
				if (isDisposed()) {
					return;
				}
				if (hasImage()) {
					ImageWidget.this.fImage.dispose();
				}
				ImageWidget.this.fImage = proxy.createImage();
				// A handler means the load finished after drawClientContent returned, so painting
				// is left to a redraw of the clipped area. Without one, the callback ran inside
				// getThumbnail and draws on the current GC.
				if (hasLoadHandler()) {
					signalDoneAndClearHandler();
					context.redraw(clipping);
				} else {
					drawImage(context.getGC(), clipping);
				}
			}
		};
	}

	private void drawImage(final GC gc, final Rectangle clipping) {
		// The image is drawn unscaled, with its top-left corner at the clip's origin.
		gc.drawImage(this.fImage, clipping.x, clipping.y);
	}

	private boolean hasImage() {
		if (this.fImage != null) {
			return true;
		}
		return false;

	}

	private boolean isLoadAndDrawDone(final ThumbnailFuture future) {
		return future.isExecuted();
	}

	private boolean isLoading() {
		return hasLoadHandler();
	}

	private void loadAndDrawImage(final IDrawContext context, final Rectangle clipping) {
		final ThumbnailFuture future = this.fHandle
				.getThumbnail(createRunnable(context, clipping));

		// An executed future means the runnable already ran synchronously and drew the image, so
		// no loading state is set.
		if (isLoadAndDrawDone(future)) {
			return;
		}

		signalLoading(context, clipping);
	}

	private void printDebug(final String msg) {
		System.out.println(
				"ImageWidget for " + this.fHandle.getImageUsageId() + ": " + msg
						+ " time: "
						+ System.currentTimeMillis());
	}

	private void signalDoneAndClearHandler() {
		this.fLoadHandler.done();
		this.fLoadHandler = null;
	}

	private void signalLoading(final IDrawContext context, final Rectangle clipping) {
		// Assigned only after getThumbnail has returned an unexecuted future.
		this.fLoadHandler = context.getAysncLoadHandler();
		this.fLoadHandler.loading(clipping);
	}
}
