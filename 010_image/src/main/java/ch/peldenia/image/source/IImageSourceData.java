/*
 * Key-value store whose lookups fall back to a caller-given default.
 */
package ch.peldenia.image.source;

public interface IImageSourceData {
	
	Object get(Object key, Object defaultV);

	void remove(Object key);
	
	void set(Object key, Object value);
}
