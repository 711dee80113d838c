package ch.peldenia.designer.core.services.imgdeployer;

import ch.peldenia.designer.core.services.imgdeployer.job.GenerateImageJob;
import ch.peldenia.image.IImage;
import ch.peldenia.image.IImageDeployer;
import ch.peldenia.util.assertion.Assert;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathKind;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 
 * The instance to deploy an image to the target directly.
 * 
 * This implementation is uncached, the waitForDeployCompletion calls are
 * blocking
 * 
 * Thread safe: most of the methods are, except the images you pass must be not
 * changed inside this limit.
 * 
 */
public final class ImageDeployer implements IImageDeployer {

	/**
	 * The executor service to build all the imges in background
	 */
	private final ExecutorService fExecutor;

	/**
	 * The path to the directory to store the images
	 */
	private final IPath fPicsDir;

	/**
	 * Initalize the image deployer
	 * 
	 * @param picsDir
	 *            the path where all the images should be located
	 */
	public ImageDeployer(final IPath picsDir) {
		// A single thread runs jobs one at a time in submission order. waitForDeployCompletion
		// relies on that order.
		fExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
			public Thread newThread(final Runnable r) {
				final Thread t = Executors.defaultThreadFactory().newThread(r);
				t.setDaemon(true);
				return t;
			}
		});
		fPicsDir = picsDir;
	}

	/**
	 * The image type is autodetected
	 */
	public IPath deploy(final IImage image) {

		// Resulting path
		final IPath resultPath = getDesinationPath(image);

		// Returns as soon as the job is queued, so the file may not exist yet.
		deployImage(image, resultPath);

		return resultPath;
	}

	/**
	 * Determine the target of the image (should be deterministic)
	 * 
	 * @param image
	 *            the image source where the destination path should be
	 *            generated from
	 * 
	 * @return the destination of the image
	 */
	public IPath getDesinationPath(final IImage image) {
		// The path depends only on the image's path and name, so the same image always maps to the
		// same file.
		return fPicsDir.createSubPath(image.getPathAndName(), PathKind.file);
	}
	
	public void waitForDeployCompletion() {
		// Because the queue is FIFO on one thread, this marker runs only after every earlier job
		// has finished.
		final CountDownLatch latch = new CountDownLatch(1);
		fExecutor.submit(new Runnable() {
			public void run() {
				latch.countDown();
			};
		});
		try {
			latch.await();
		}catch(InterruptedException e){
			Assert.log(e);
			// The interrupt flag is restored so callers can see it. The method then returns
			// without waiting for the jobs.
			Thread.currentThread().interrupt();
		}
	}

	private Callable<Void> createDeployJob(final IImage image, final IPath resultPath) {
		return new GenerateImageJob(image, resultPath);
	}

	/**
	 * Deploys a image
	 * 
	 * @param image
	 * @param resultPath
	 */
	private void deployImage(final IImage image, final IPath resultPath) {
		// The returned Future is not kept, so an exception thrown by the job never reaches the
		// caller.
		fExecutor.submit(createDeployJob(image, resultPath));
	}

}
