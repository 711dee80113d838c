/*
 * Pairs an icon location with the background mode painted behind it, both kept in final fields.
 * The static factories choose the mode: transparent, a given color, or a default color. getURL
 * resolves the location on each call instead of storing a URL.
 */
package ch.peldenia.designer.core.model.design.family.actions;

import ch.peldenia.util.io.path.IPath;

import java.awt.Color;
import java.net.URL;

public final class IconDefinition
{
    public static IconDefinition createTransparent(IPath location)
    {
        return new IconDefinition(location, BackgroundMode.transparent);
    }

    public static IconDefinition createWithColor(IPath location, Color iconColor)
    {
        return new IconDefinition(location, BackgroundMode.color(iconColor));
    }

    public static IconDefinition createWithDefaultColor(IPath location)
    {
        // Color(int) reads the value as packed RGB and makes it fully opaque, ignoring any top
        // byte.
        return createWithColor(location, new Color(8096406));
    }
    
    private final IPath fLocation;
    private final BackgroundMode fMode;

    public IconDefinition(IPath location, BackgroundMode mode)
    {
        fLocation = location;
        fMode = mode;
    }

    public IPath getLocation()
    {
        return fLocation;
    }
    
    public BackgroundMode getMode()
    {
        return fMode;
    }

    public URL getURL()
    {
        // Resolved through the path on every call; nothing is cached here.
        return fLocation.getURL();
    }
}
