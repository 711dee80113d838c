// Stand-in for the host editor ch.peldenia.core (not in this repository): which images an image
// picker offers; the stand-in wizard offers all images of its folder.
package ch.peldenia.core.properties.pic;

public class ImageFilter {

	public ImageFilter(boolean includeIcons) {
	}
}
