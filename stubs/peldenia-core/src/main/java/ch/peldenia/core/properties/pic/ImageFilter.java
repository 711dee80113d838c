// Stand-in for the host editor ch.peldenia.core (not in this repository): which images an image picker offers (all here).
package ch.peldenia.core.properties.pic;

public class ImageFilter {
	private final boolean fIncludeIcons;

	public ImageFilter(boolean includeIcons) {
		fIncludeIcons = includeIcons;
	}

	public boolean isIncludeIcons() {
		return fIncludeIcons;
	}
}
