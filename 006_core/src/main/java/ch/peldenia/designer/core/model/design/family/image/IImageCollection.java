/*
 * Contract for a labelled set of image descriptions with an icon, watched by listeners;
 * supportsAdd and supportsRemove tell callers whether add and remove apply.
 */
package ch.peldenia.designer.core.model.design.family.image;

import ch.peldenia.image.IImageSourceFactory;
import ch.peldenia.util.model.dispose.IDisposable;

import java.util.Collection;

import javax.swing.Icon;

public interface IImageCollection {

    void add();

    IDisposable addListener(IImageCollectionListener listener);

    Icon getIcon();

    IImageDescription getImageDescForSourceFactory(IImageSourceFactory factory);

    Collection<IImageDescription> getImages();

    String getLabel();

    boolean remove(IImageDescription description);

    boolean supportsAdd();

    boolean supportsRemove();

}
