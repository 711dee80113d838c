/*
 * Declares deploying an image, finding its destination path beforehand, and waiting for
 * deployments.
 */
package ch.peldenia.image;

import ch.peldenia.util.io.path.IPath;

public interface IImageDeployer
{
    IPath deploy( IImage image );

    IPath getDesinationPath( IImage image );

    void waitForDeployCompletion();
}
