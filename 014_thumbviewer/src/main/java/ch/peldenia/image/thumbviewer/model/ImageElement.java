/*
 * Wraps one image usage as a thumbnail element. Its key, name and type all come from the wrapped
 * usage, and it always reports itself as an image.
 */
package ch.peldenia.image.thumbviewer.model;

import ch.peldenia.core.model.image.IImageUsage;

public class ImageElement implements IImageElement {
	private final IImageUsage fImageUsage;

	public ImageElement(final IImageUsage imageUsage) {
		this.fImageUsage = imageUsage;
	}

	/**
	 * Returns 0 for every pair, so any two elements compare as equal.
	 */
	@Override
	public int compareTo(final IImageElement o) {
		return 0;
	}

	@Override
	public IImageUsage getImageUsage() {
		return this.fImageUsage;
	}

	public Object getKey() {
		return this.fImageUsage;
	}

	public String getName() {
		return this.fImageUsage.getLabel();
	}

	public String getType() {
		return this.fImageUsage.getImageType();
	}

	public boolean isImage() {
		return true;
	}

}
