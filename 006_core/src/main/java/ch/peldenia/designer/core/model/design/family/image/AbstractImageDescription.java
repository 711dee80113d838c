/*
 * Keeps a cached thumbnail icon, with a final getter and setter so subclasses cannot change the
 * cache, and identity equality inherited from Object.
 */
package ch.peldenia.designer.core.model.design.family.image;

import javax.swing.Icon;

public abstract class AbstractImageDescription implements IImageDescription {

    /**
     * Null until setCachedThumb is called.
     */
    private Icon fCachedThumb;

    @Override
    public boolean equals(final Object obj) {

	return super.equals(obj);
    }

    @Override
    public final Icon getCachedThumb() {

	return fCachedThumb;

    }

    @Override
    public int hashCode() {

	return super.hashCode();
    }

    @Override
    public final void setCachedThumb(final Icon cachedThumb) {

	fCachedThumb = cachedThumb;

    }

}
