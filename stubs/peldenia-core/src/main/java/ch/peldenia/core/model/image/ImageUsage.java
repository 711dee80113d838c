// Stand-in for the host editor ch.peldenia.core (not in this repository): the stored image usage (type "ImageUsage").
package ch.peldenia.core.model.image;

import ch.peldenia.api.image.size.ISizeHint;
import ch.peldenia.core.model.Entity;
import ch.peldenia.core.model.IEntity;
import ch.peldenia.core.model.image.handle.ImageUsageHandle;
import ch.peldenia.core.model.image.imagesource.IImageSource;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.image.size.Clipping;
import ch.peldenia.image.size.SizeHint;

import org.eclipse.swt.graphics.Point;

public class ImageUsage extends Entity implements IImageUsage {
	public static final String TYPE_ID = "ImageUsage";
	private IImageSource fSource;
	private Clipping fClipping;

	public ImageUsage(IEntity parent, IImageSource source, Clipping clipping) {
		init();
		setParent(parent);
		fSource = source;
		fClipping = clipping;
	}

	public void change(IUpdateTransaction trx, IImageSource source, Clipping clipping) {
		fSource = source;
		fClipping = clipping;
		trx.update(this);
	}

	@Override
	public IImageUsage copy(IUpdateTransaction trx, IEntity parent) {
		ImageUsage result = new ImageUsage(parent, fSource, fClipping);
		trx.save(result);
		return result;
	}

	@Override
	public IClippingInfo getClippingInfo() {
		return new IClippingInfo() {
			@Override
			public Clipping asClipping() {
				return fClipping;
			}

			@Override
			public void change(IUpdateTransaction trx, Clipping clipping) {
				ImageUsage.this.change(trx, fSource, clipping);
			}
		};
	}

	@Override
	public ImageUsageHandle getHandle() {
		return getHandle(new SizeHint(fClipping.getWidth(), fClipping.getHeight()));
	}

	@Override
	public ImageUsageHandle getHandle(ISizeHint sizeHint) {
		return new ImageUsageHandle(sizeHint, getId(), fSource, fClipping);
	}

	@Override
	public String getImageType() {
		String label = getLabel();
		return label.substring(label.lastIndexOf('.') + 1);
	}

	@Override
	public String getLabel() {
		return String.valueOf(fSource);
	}

	@Override
	public Point getSourceSize() {
		return fSource.getSize();
	}

	@Override
	public String getTypeId() {
		return TYPE_ID;
	}
}
