/*
 * Image formats paired with the file extension used when writing them; resolve maps an ImageIO
 * reader to a constant by testing its class against the JDK's built-in readers in turn.
 */
package ch.peldenia.image.util;

import com.sun.imageio.plugins.bmp.BMPImageReader;
import com.sun.imageio.plugins.gif.GIFImageReader;
import com.sun.imageio.plugins.jpeg.JPEGImageReader;
import com.sun.imageio.plugins.png.PNGImageReader;
import com.sun.imageio.plugins.wbmp.WBMPImageReader;

import javax.imageio.ImageReader;

public enum ImageType {

	jpeg("jpg"),
	png("png"),
	gif("gif"),
	bmp("bmp"),
	wbmp("wbmp"),
	/**
	 * Any reader that is not one of the built-in ones maps here, and images of this type are
	 * written with the png extension.
	 */
	other("png")
	;
	
	public static ImageType resolve(ImageReader reader) {
		if(reader instanceof BMPImageReader) return bmp;
		if(reader instanceof GIFImageReader) return gif;
		if(reader instanceof JPEGImageReader) return jpeg;
		if(reader instanceof PNGImageReader) return png;
		if(reader instanceof WBMPImageReader) return wbmp;
		/*
		 * Unbekannter Reader
		 */
		return other;
	}
	
	private final String fFileExt;
	
	ImageType(String fileExt) {
		fFileExt = fileExt;
	}

	public String getFileExt() {
		return fFileExt;
	}
}
