// Stand-in for the host editor ch.peldenia.core (not in this repository): an image file; its name is its label.
package ch.peldenia.core.model.image.imagesource;

import java.io.File;

import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

public class FileImageSource implements IImageSource {
	private final File fFile;

	public FileImageSource(File file) {
		fFile = file;
	}

	public File getFile() {
		return fFile;
	}

	@Override
	public Point getSize() {
		ImageData data = new ImageData(fFile.getPath());
		return new Point(data.width, data.height);
	}

	@Override
	public String toString() {
		return fFile.getName();
	}
}
