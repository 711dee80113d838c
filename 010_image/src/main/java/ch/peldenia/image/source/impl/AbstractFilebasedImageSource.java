package ch.peldenia.image.source.impl;

import ch.peldenia.image.source.IImageSource;
import ch.peldenia.util.io.path.IPath;

import org.apache.commons.lang.NullArgumentException;

public abstract class AbstractFilebasedImageSource implements IImageSource {

	private final IPath fPath; 
	
	private final String fName;
	
	/**
	 * The name is taken once from the path, without extension, so a null path fails here rather
	 * than on first use.
	 */
	public AbstractFilebasedImageSource(IPath path) {
		if(path == null) throw new NullArgumentException("path");
		this.fPath = path;
		this.fName = fPath.getFileNameWithoutExtension();
	}
	
	/**
	 * Default implementation ist to return the original name.
	 * A sub class could change this behaviour. However the
	 * method getOriginalName always returns the original name.
	 */
	@Override
	public String getName() {
		return getOriginalName();
	}

	@Override
	public final String getOriginalName() {
		return fName;
	}

	public final IPath getPath() {
		return fPath;
	}

	@Override
	public boolean isNullSource() {
		return false;
	}
}
