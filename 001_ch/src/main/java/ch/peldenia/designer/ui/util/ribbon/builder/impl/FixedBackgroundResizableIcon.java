/*
 * Wraps an SVG icon loaded from a URL so that a background from a BackgroundMode is painted behind
 * it. The create overloads load the icon through Flamingo's Batik loader and fall back to an empty
 * icon when loading returns null. They return the bare icon when the mode is transparent.
 * Otherwise the wrapper forwards sizing, resizing and asynchronous-loading calls to the wrapped
 * icon and paints the background first.
 */
package ch.peldenia.designer.ui.util.ribbon.builder.impl;

import ch.peldenia.designer.core.model.design.family.actions.BackgroundMode;
import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;
import ch.peldenia.util.assertion.Assert;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.net.URL;

import org.pushingpixels.flamingo.api.common.AsynchronousLoadListener;
import org.pushingpixels.flamingo.api.common.AsynchronousLoading;
import org.pushingpixels.flamingo.api.common.icon.EmptyResizableIcon;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;
import org.pushingpixels.flamingo.api.svg.SvgBatikResizableIcon;

public final class FixedBackgroundResizableIcon implements ResizableIcon, AsynchronousLoading {
    public static ResizableIcon create(IconDefinition def, Dimension dim){
	return create(def.getURL(), dim, def.getMode());
    }
    public static ResizableIcon create(final URL location, final Dimension dim) {
	// Without a mode, a gray color background is used.
	return create(location, dim, BackgroundMode.color(Color.gray));
    }

    public static ResizableIcon create(final URL location, final Dimension dim, BackgroundMode mode) {
	ResizableIcon svgIcon = SvgBatikResizableIcon.getSvgIcon(location, dim);
        // A null result becomes an empty icon of the same dimension, so callers always get a
        // non-null icon of the requested size.
        if (svgIcon == null) {
            Assert.log("Image not found for URL: " + location.toString());
            svgIcon = new EmptyResizableIcon(dim);
        }

	// A transparent mode needs no background pass, so the loaded icon is returned without a
	// wrapper.
	if(mode.isTransparent()){
	    return svgIcon;
	}
        return new FixedBackgroundResizableIcon(svgIcon, mode);
    }

    private final ResizableIcon fIcon;
    private final BackgroundMode fMode;

    public FixedBackgroundResizableIcon(ResizableIcon icon, BackgroundMode mode) {
        fIcon = icon;
	fMode = mode;
    }
    @Override
    public void addAsynchronousLoadListener(AsynchronousLoadListener l) {
	if(fIcon instanceof AsynchronousLoading){
	    ((AsynchronousLoading)fIcon).addAsynchronousLoadListener(l);
	}
    }

    @Override
    public int getIconHeight() {
	return fIcon.getIconHeight();
    }

    @Override
    public int getIconWidth() {
	return fIcon.getIconWidth();
    }

    @Override
    public boolean isLoading() {
	// Icons that do not load asynchronously are reported as already loaded.
	if(fIcon instanceof AsynchronousLoading){
	    return ((AsynchronousLoading) fIcon).isLoading();
	}
	return false;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
	// The background is painted first, over the wrapped icon's current width and height, so the
	// icon draws on top of it.
	fMode.paint(g, x, y, getIconWidth(), getIconHeight());
	fIcon.paintIcon(c, g, x, y);
    }

    @Override
    public void removeAsynchronousLoadListener(AsynchronousLoadListener l) {
	((AsynchronousLoading)fIcon).removeAsynchronousLoadListener(l);
    }

    @Override
    public void setDimension(Dimension newDimension) {
	// Only the wrapped icon is resized; the background follows because painting reads its size
	// from the wrapped icon.
	fIcon.setDimension(newDimension);
    }

}
