/*
 * Loads a bitmap file lazily through ImageIOUtil and keeps the result behind a soft reference, so
 * getImage and getImageType share one load, and the garbage collector may reclaim the pixels,
 * which are then reloaded on the next call. When the file cannot be read, the transparent
 * one-pixel image of NullImageSource takes its place, so getImage never returns null.
 */
package ch.peldenia.image.source.impl;

import ch.peldenia.image.source.IImageSourceData;
import ch.peldenia.image.util.ImageIOUtil;
import ch.peldenia.image.util.ImageLoadResult;
import ch.peldenia.image.util.ImageType;
import ch.peldenia.util.io.path.IPath;

import java.awt.image.BufferedImage;
import java.lang.ref.SoftReference;

public final class BitmapDesignImageSource extends AbstractFilebasedImageSource {
	
	private SoftReference<ImageLoadResult> fLoadResultRef;
	
	private IImageSourceData fData = new ImageSourceData();

	public BitmapDesignImageSource(IPath path) {
		super(path);
	}

	@Override
	public IImageSourceData getData() {
		return fData;
	}

	@Override
	public BufferedImage getImage() {
		return getResult().getBuffImage();
	}

	@Override
	public ImageType getImageType() {
		return getResult().getImageType();
	}

	@Override
	public void setData(IImageSourceData data) {
		this.fData = data;		
	}

	/**
	 * Loads again both when nothing was loaded yet and when the soft reference was cleared; a
	 * fallback result is cached like a real one, so the file is not re-read until the reference is
	 * cleared.
	 */
	private ImageLoadResult getResult() {
		if (fLoadResultRef == null) return loadIntoMemory();
		
		ImageLoadResult result = fLoadResultRef.get();
		if (result == null) return loadIntoMemory();

		return result;
	}

	private ImageLoadResult loadIntoMemory() {
		IPath p = getPath();
		ImageLoadResult result = ImageIOUtil.loadWithNullResult(p);
		if (result == null) {
			//Fehlerfall beseitigt, null Bild vorsehen.
			NullImageSource nullSource = new NullImageSource();
			result = new ImageLoadResult(nullSource.getImage(), nullSource.getImageType());
		}
		fLoadResultRef = new SoftReference<ImageLoadResult>(result);
		return result;
	}
}
