/*
 * Converts a source image through a chain of clippings, where each clipping may have a parent that
 * must be applied before it. The chain is collected from the given clipping up through its parents
 * and then reversed, so the root runs first. Each step's output becomes the source of the next
 * ImageConverter. Every intermediate image is flushed once the chain ends or fails, while the
 * caller's source image is left alone.
 */
package ch.peldenia.image.convert;

import ch.peldenia.image.size.Clipping;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Performs a conversion from a single source image to one resulting image, using specific image factories and clipping
 * information.
 * 
 * @see {@link ImageConverter}, {@link IImageFactory}
 */
public class ImageConversion {

	/**
	 * With a clipping that has no parent, exactly one conversion runs.
	 */
	public static BufferedImage convertImage(BufferedImage source, Clipping clipping, IImageFactory factory) {
		ImageConversion conversion = new ImageConversion(source, clipping, factory);
		conversion.execute();
		return conversion.getResult();
	}

	private final BufferedImage fSource;

	private BufferedImage fResult;

	private final List<Clipping> fClippings = new ArrayList<Clipping>();
	private final IImageFactory fImageFactory;
	/**
	 * Holds the intermediate images registered by convert, which are the outputs of earlier steps
	 * and never fSource.
	 */
	private final List<BufferedImage> fToFlush = new ArrayList<BufferedImage>();

	private ImageConversion(BufferedImage source, Clipping clipping, IImageFactory factory) {
		fSource = source;
		fImageFactory = factory;
		collectClippings(clipping);
	}

	/**
	 * Recurses up the parent chain, so the list runs from the given clipping to the root until
	 * orderClippings reverses it.
	 */
	private void addClipping(Clipping clipping) {
		fClippings.add(clipping);
		if (clipping.hasParent()) {
			addClipping(clipping.getParent());
		}
	}

	private void addForFlushing(BufferedImage source) {
		fToFlush.add(source);

	}

	private void collectClippings(Clipping clipping) {
		addClipping(clipping);
		orderClippings();
	}

	private BufferedImage convert(BufferedImage source, Clipping clipping) {
		if (source != fSource) {//never ever flush the original, we need it as long as it's not converted.
			addForFlushing(source);
		}
		ImageConverter converter = new ImageConverter(source, fImageFactory);
		return converter.convert(clipping);
	}

	private void execute() {
		BufferedImage source = fSource;
		BufferedImage result = null;
		try {
			for (Clipping each : fClippings) {
				result = convert(source, each);
				source = result;
			}
			fResult = result;
		}
		finally {
			// Runs even if a step throws; in that case fResult stays null and the exception
			// propagates to the caller.
			flush();
		}
	}

	private void flush() {
		for (BufferedImage each : fToFlush) {
			each.flush();
		}
		fToFlush.clear();
	}

	private BufferedImage getResult() {
		return fResult;
	}

	private void orderClippings() {
		Collections.reverse(fClippings);
	}

}
