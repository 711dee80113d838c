package ch.peldenia.designer.core.services.imgdeployer;

import ch.peldenia.image.IImageServiceListener;
import ch.peldenia.util.io.path.IPath;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Picks the deployment call of a image and saves it's path; after the deployment process
 * the files in the deployment directory which were not deployed are deleted
 * 
 * thread safe: No, all calls to this instance must come from the same thread
 * 
 *
 */
public class CleanUpDeadImageListener implements IImageServiceListener{

	/**
	 * The deployed image files
	 */
	private final List<File> fDeploytImages;
	
	/**
	 * The destination path to clean up
	 */
	private final IPath fRootDir;
	
	/**
	 * Initalizes the listener
	 * @param rootDir the dir to clean up
	 */
	public CleanUpDeadImageListener(final IPath rootDir){
		fDeploytImages = new ArrayList<File>();
		fRootDir = rootDir;
	}
	
	/**
	 * Lauches the cleanup
	 */
	public void deploymentEnd() {
		// listFiles returns null if the root is not a directory or cannot be read. In that case
		// nothing is marked.
		final File[] allImages = fRootDir.getFile().listFiles();
		if(allImages == null){
			return;
		}
		for(File f : allImages){
			// Only direct entries of the root are checked, using File.equals on the path. Entries
			// not requested since deploymentStart are deleted now; a later deployment writes them
			// again.
			if(!fDeploytImages.contains(f)){
				f.delete();
			}
		}
	}

	/**
	 * Prepare for the next cleanup
	 */
	public void deploymentStart() {
		fDeploytImages.clear();
	}

	/**
	 * Notify that a image is going to deploy
	 */
	public void imageDeploymentRequested(final IPath destPath) {
		fDeploytImages.add(destPath.getFile());
	}

}
