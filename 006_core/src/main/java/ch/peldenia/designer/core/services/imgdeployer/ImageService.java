package ch.peldenia.designer.core.services.imgdeployer;

import ch.peldenia.image.IImage;
import ch.peldenia.image.IImageDeployer;
import ch.peldenia.image.IImageId;
import ch.peldenia.image.IImageRepo;
import ch.peldenia.image.IImageService;
import ch.peldenia.image.IImageServiceListener;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.IDisposable;

/**
 * 
 * The image service file. thread safe, all the deploy ctions are done by the image deployer thread
 * listener access is locked in the listener list
 * 
 *
 */
public class ImageService implements IImageService{

	
	/**
	 * The source of the images
	 */
	private final IImageRepo fImageRepo;
	
	/**
	 * The deployment service
	 */
	private final IImageDeployer fDeployer;

	/**
	 * The listeners which are notified
	 */
	private final ListenerList<IImageServiceListener> fListeners = new ListenerList<IImageServiceListener>();
	
	/**
	 * Initalizes the service
	 * 
	 * @param deployer the deployer
	 * @param imageRepo the image repo
	 */
	public ImageService(final IImageDeployer deployer, final IImageRepo imageRepo){
		fImageRepo = imageRepo;
		fDeployer = deployer;
	}
	
	/*
	 * (non-Javadoc)
	 * @see ch.peldenia.image.IImageService#addListener(ch.peldenia.image.IImageServiceListener)
	 */
	public IDisposable addListener(final IImageServiceListener listener) {
		return fListeners.add(listener);
	}
	
	public IPath deploy(final IImage image) {
		// Listeners are told on the caller's thread right after queuing, before the file is
		// written.
		final IPath destPath = fDeployer.deploy(image);
		notifyDeploymentRequest(destPath);
		return destPath;
	}

	public IPath deploy(final IImageId imageId) {
		final IImage image = fImageRepo.getImage(imageId);
		return deploy(image);
	}

	public void deployAllImages() {
		// Each image in the repo is queued and reported to the listeners separately.
		for(IImage image : fImageRepo.getAllImages()){
			deploy(image);
		}
	}

	public IPath getDestinationPath(IImageId id) {
		// Computes the destination only. Nothing is queued and no listener is notified.
		return fDeployer.getDesinationPath(fImageRepo.getImage(id));
	}

	public IImage getImage(IImageId imageId) {
		return fImageRepo.getImage(imageId);
	}
	
	public void waitForDeployCompletion() {
		// Blocks until every job queued before this call has finished.
		fDeployer.waitForDeployCompletion();
	}

	/*
	 * notify that a deployment was requested
	 */
	private void notifyDeploymentRequest(final IPath destPath){
		for(IImageServiceListener l : fListeners){
			l.imageDeploymentRequested(destPath);
		}
	}

}
