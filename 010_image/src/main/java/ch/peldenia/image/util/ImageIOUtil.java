package ch.peldenia.image.util;

import ch.peldenia.util.assertion.Assert;
import ch.peldenia.util.assertion.PeldeniaIOException;
import ch.peldenia.util.io.path.IPath;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.jdesktop.swingx.graphics.GraphicsUtilities;

public final class ImageIOUtil {

	/**
	 * Throws PeldeniaIOException on I/O failure and IllegalArgumentException when no ImageIO reader
	 * recognises the data.
	 */
	public static ImageLoadResult load(IPath p) {
		/*
		 * Generiert den InputStream und liest daraus das Bild.
		 */
		InputStream in = null;
		ImageInputStream imageStream = null;
		ImageReader reader = null;
		try {
			in = p.openBufferedInputStream();
			imageStream = ImageIO.createImageInputStream(in);
			
			reader = getFirstReader(p, imageStream);
			
			// The type follows the reader ImageIO picked from the content, not the file extension.
			final ImageType imageType = ImageType.resolve(reader);
			
			final BufferedImage buffImage = readImage(imageStream, reader);
			
			return new ImageLoadResult(buffImage, imageType);
		}catch(IOException ex) {
			throw new PeldeniaIOException(ex);
		}finally {
			// Reader and stream are released on every path, including failures.
			if(reader != null) reader.dispose();
			try {
				close(imageStream);
			} finally {
				close(in);
			}
		}
	}

	/**
	 * Any failure yields null; only exceptions other than PeldeniaIOException are logged.
	 */
	public static ImageLoadResult loadWithNullResult(IPath p) {
		try {
			return load(p);
			/* Falls das Bild nicht geladen werden konnte, gebe 
			 * null zurück, damit die Nutzbarkeit der Applikation
			 * nicht beeintraechtigt wird.
			 */
		}catch(PeldeniaIOException e) {
			return null;
		}catch(Exception e) {
			Assert.log(e);
			return null;
		}
	}

	/**
	 * Skaliert ein Bild auf die gewuenschte groesse.
	 */
	public static BufferedImage scaleImage(BufferedImage image, int width, int height) {
		return GraphicsUtilities.createThumbnail(image, width, height);
	}

	/**
	 * Skaliert ein Bild auf einen Seitengrenzwert.
	 * Das Seitenverhaeltnis bleibt erhalten.
	 */
	public static BufferedImage scaleImageKeepingWidthRatio(BufferedImage image, int size) {
		return GraphicsUtilities.createThumbnail(image, size);
	}

	public static void writeImage(BufferedImage image, IPath path, ImageType format) {
		try {
			// The format name is the enum's extension, so other is written as PNG; an existing
			// file at the path is replaced.
			if (!ImageIO.write(image, format.getFileExt(), path.getFile())) {
				throw new IOException("no image writer for format: " + format.getFileExt());
			}
		} catch (IOException e) {
			throw new PeldeniaIOException(e);
		}
	}
	
	private static void close(Closeable stream) {
		if (stream == null) return;
		
		try {
			stream.close();
		} catch (IOException e) {
			throw new PeldeniaIOException(e);
		}
	}

	private static ImageReader getFirstReader(IPath p,
			ImageInputStream imageStream) {
		// Only the first matching reader is used.
		final Iterator<ImageReader> iter = ImageIO.getImageReaders(imageStream);
		if (!iter.hasNext()) throw new IllegalArgumentException("can not handle image: " + p.getURLPath());

		return iter.next();
	}

	private static BufferedImage readImage(ImageInputStream imageStream,
			ImageReader reader) throws IOException {
		final ImageReadParam param = reader.getDefaultReadParam();
		// Forward-only and metadata-ignoring input suffice because only image 0 is read, once.
		reader.setInput(imageStream, true, true);
		// Only the first image is read; further frames, such as those of an animated GIF, are
		// dropped.
		return reader.read(0, param);
	}

	private ImageIOUtil() {
		super();
	}
}
