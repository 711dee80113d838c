/*
 * Declares a service that registers listeners, looks up images by id, deploys one or all images to
 * destination paths, and waits for deployment.
 */
package ch.peldenia.image;

import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.model.dispose.IDisposable;

public interface IImageService {

	IDisposable addListener( IImageServiceListener listener );
	IPath deploy( IImageId imageId );
	IPath deploy( IImage image );
	void deployAllImages();
	IPath getDestinationPath( IImageId imageId );
	IImage getImage( IImageId imageId );
	void waitForDeployCompletion();
	
}
