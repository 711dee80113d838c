/*
 * Callback that receives the location when an image deployment is requested.
 */
package ch.peldenia.image;

import ch.peldenia.util.io.path.IPath;

public interface IImageServiceListener {

	void imageDeploymentRequested( IPath location );
	
}
