/*
 * Carries the outcome of an image choice back to its caller as plain state: whether the dialog
 * closed with OK, the chosen image description, the factory of the previously selected image, and
 * extra values keyed by a string id.
 */
package ch.peldenia.designer.ui.image.imp;

import ch.peldenia.designer.core.model.design.family.image.IImageDescription;
import ch.peldenia.image.IImageSourceFactory;

import java.util.HashMap;
import java.util.Map;

public class ImageWizardResult {

  /**
   * setParameter with an existing id replaces the earlier value, and getParameter returns null for
   * an id never set.
   */
  private final Map<String, Object> fParameters = new HashMap<>();
  private boolean fClosedWithOk;
  private IImageDescription fImageDescription;
  /**
   * Kept apart from fImageDescription, so it stays available even when the current choice is null.
   */
  private IImageSourceFactory fPrevImageFactory;

  public ImageWizardResult() {

  }

  /**
   * Null while no image is chosen, for example after the last listed image was deleted.
   */
  public IImageSourceFactory getImageSourceFactory() {

    return fImageDescription == null ? null : fImageDescription.getImageSourceFactory();
  }

  public Object getParameter(final String aId) {

    return fParameters.get(aId);
  }

  public IImageSourceFactory getPrevImageFactory() {

    return fPrevImageFactory;
  }

  public boolean isClosedWithOk() {

    return fClosedWithOk;
  }

  public void setCloseWithOk(final boolean aClosedWithOk) {

    fClosedWithOk = aClosedWithOk;
  }

  public void setImageDesc(final IImageDescription aImageDescription) {

    fImageDescription = aImageDescription;
  }

  public void setParameter(final String aId, final Object aData) {

    fParameters.put(aId, aData);
  }

  public void setPreviousSelectedImageAsImageSourceFactory(
      final IImageSourceFactory aPrevImageFactory) {

    fPrevImageFactory = aPrevImageFactory;
  }
}
