/*
 * HashMap-backed data bag in which set overwrites any value already stored under an equal key.
 */
package ch.peldenia.image.source.impl;

import ch.peldenia.image.source.IImageSourceData;

import java.util.HashMap;
import java.util.Map;

public class ImageSourceData implements IImageSourceData {
	
	private final Map<Object, Object> fData = new HashMap<Object, Object>();

	public ImageSourceData() {
		super();
	}

	@Override
	public Object get(Object key, Object defaultV) {
		// A key stored with a null value reads the same as an absent key, so the default comes
		// back.
		Object ret = fData.get(key);
		return (ret != null) ? ret : defaultV;
		
	}

	@Override
	public void remove(Object key) {
		fData.remove(key);
		
	}

	@Override
	public void set(Object key, Object value) {
		fData.put(key, value);

	}
}
