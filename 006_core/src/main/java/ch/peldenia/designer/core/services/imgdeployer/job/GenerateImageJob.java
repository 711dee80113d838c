package ch.peldenia.designer.core.services.imgdeployer.job;

import ch.peldenia.image.IImage;
import ch.peldenia.image.op.IImageOp;
import ch.peldenia.image.op.ImageOpResult;
import ch.peldenia.image.util.ImageIOUtil;
import ch.peldenia.util.io.path.IPath;

import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;

import org.apache.commons.lang.NullArgumentException;

/**
 * 
 * Performs all the operations and deploymens.
 *
 */
public class GenerateImageJob implements Callable<Void>{

	/**
	 * The image to process
	 */
	private final IImage fImage;

	/**
	 * The destionation where to store the image
	 */
	private final IPath fDestination;

	/**
	 * Initalizes the job
	 * @param image the image to process
	 * @param destination the destination to store it
	 */
	public GenerateImageJob(final IImage image, final IPath destination){
		// Nulls are rejected here, so the error surfaces on the submitting thread instead of
		// inside the executor.
		if(image == null){
			throw new NullArgumentException("image");
		}
		if(destination == null){
			throw new NullArgumentException("destination");
		}
		fImage = image;
		fDestination = destination;
	}

	/**
	 * Executes the job
	 */
	public Void call() throws Exception {
		// dont process if it exists
		if(fDestination.getFile().exists()){
			// An existing file is never regenerated. To rebuild an image, its file must be removed
			// first.
			return null;
		}
		BufferedImage image = loadImage();
		image = applyOps(image);
		writeToFS(image);
		return null;
	}

	/*
	 * Applies all ops to the source image
	 * @param image the source image
	 * @return the filtered image
	 */
	private BufferedImage applyOps(BufferedImage image) {
		// Operations run in list order, and each receives the previous result, so reordering
		// changes the output.
		for (final IImageOp op : fImage.getOperations()) {
				final ImageOpResult apply = op.apply(image);
				image = apply.getResultImage();
		}
		return image;
	}

	/*
	 * Loads the image
	 * @return the loaded image
	 */
	private BufferedImage loadImage() {
		return fImage.loadImageFromSource();
	}

	/*
	 * Writes the image to a specific destination
	 */
	private void writeToFS(final BufferedImage image) {
		// The format comes from the image's own type, not from the destination name.
		ImageIOUtil.writeImage(image, fDestination,	fImage.getImageType());
	}

}
