/*
 * Describes one image in the project's image directory by its file name alone. The nested factory
 * resolves that name against the current project's image directory each time a source is
 * requested. It returns an empty source for a missing file, an SVG source for names ending in
 * "svg", and a bitmap source for everything else. Equality compares only the name, so a
 * description rebuilt from a stored factory equals the original.
 */
package ch.peldenia.designer.ui.image.imp;

import ch.peldenia.designer.core.model.design.family.image.AbstractImageDescription;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.image.IImageSourceFactory;
import ch.peldenia.image.source.IImageSource;
import ch.peldenia.image.source.impl.BitmapDesignImageSource;
import ch.peldenia.image.source.impl.NullImageSource;
import ch.peldenia.image.source.impl.SVGImageSource;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathKind;

import java.awt.image.BufferedImage;

import org.apache.commons.lang.StringUtils;

public final class ProjectImageDescription extends AbstractImageDescription {

  /**
   * Carries only the file name. The path is built at each getImageSource call, so it points into
   * whichever project is current at that time.
   */
  public static class ProjectImageSourceFactory implements IImageSourceFactory {

    private String fName;

    public ProjectImageSourceFactory() {

    }

    public ProjectImageSourceFactory(final String name) {

      fName = name;
    }

    /**
     * @see ch.peldenia.image.IImageSourceFactory#getImageSource()
     */
    @Override
    public IImageSource getImageSource() {

      final IPath path = getPath();

      // A missing file gives a NullImageSource rather than an exception.
      if (!path.getFile().exists()) {
        return new NullImageSource();
      }

      if (isSVG()) {
        return createSVG(path);
      }

      return createBitmap(path);
    }

    public String getName() {

      return fName;
    }

    private IImageSource createBitmap(final IPath path) {

      return new BitmapDesignImageSource(path);
    }

    private IImageSource createSVG(final IPath path) {

      return new SVGImageSource(path);
    }

    private IPath getPath() {

      final IProjectService projectService = Registry.getSingleton(IProjectService.class);
      final IPath imageDir = projectService.getCurrentProject().getProjectDescription().getImageDir();

      return imageDir.createSubPath(fName, PathKind.file);
    }

    private boolean isSVG() {

      // The suffix test ignores case and needs no dot. "logo.SVG" counts, and so would a name like
      // "mysvg".
      return StringUtils.endsWithIgnoreCase(fName, "svg");
    }
  }

  private final String fName;

  public ProjectImageDescription(final String name) {

    fName = name;
  }

  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(final Object obj) {

    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }

    final ProjectImageDescription other = (ProjectImageDescription) obj;

    if (fName == null) {
      if (other.fName != null) {
        return false;
      }
    } else if (!fName.equals(other.fName)) {
      return false;
    }

    return true;
  }

  @Override
  public IImageSourceFactory getImageSourceFactory() {

    // A new factory on every call. ProjectImageCollection.getImageDescForSourceFactory turns such
    // a factory back into a description by its name.
    return new ProjectImageSourceFactory(fName);
  }

  @Override
  public String getLabel() {

    return fName;
  }

  /**
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {

    final int prime = 31;
    int result = super.hashCode();
    result = (prime * result) + ((fName == null) ? 0 : fName.hashCode());

    return result;
  }

  @Override
  public BufferedImage loadImage() {

    // Builds a fresh factory and image source on every call, so the file is resolved again each
    // time.
    return getImageSourceFactory().getImageSource().getImage();
  }

  @Override
  public String toString() {

    return getLabel();
  }
}
