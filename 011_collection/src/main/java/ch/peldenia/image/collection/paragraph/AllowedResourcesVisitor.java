/*
 * Decides which project resources an image collection accepts: after a resource accepts this
 * visitor, getResult is true for animated GIFs and images and false for Flash and undefined
 * resources. Each visit overwrites the one flag.
 */
package ch.peldenia.image.collection.paragraph;

import ch.peldenia.core.model.resource.IProjectResource;
import ch.peldenia.core.model.resource.IResourceVisitor;

public class AllowedResourcesVisitor implements IResourceVisitor
{
  private boolean fResult;
  
  public boolean getResult()
  {
    return fResult;
  }
  
  @Override
  public void visitAnimGif(IProjectResource resource)
  {
    fResult = true;
  }
  
  @Override
  public void visitFlash(IProjectResource resource)
  {
    fResult = false;
  }

  @Override
  public void visitImage(IProjectResource resource)
  {
    fResult = true;
  }

  @Override
  public void visitUndefined(IProjectResource resource)
  {
    fResult = false;
  }
}
