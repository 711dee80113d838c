/*
 * Receives color variables keyed by selector and property, image variables under a given key, and
 * the side picture's size while a store is assembled.
 */
package ch.peldenia.designer.core.export.variable;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.export.PicSize;
import ch.peldenia.image.IImageId;

public interface IVariableStoreBuilder {
	public void addColor(ISelector selector, CSSProperty property, ColorVariable color);
	public void addImage(IVariableKey key, IImageId imageId, String name, boolean html, boolean showInDialog, PicSize picSize);
	public void setSidePic(PicSize size);
}
