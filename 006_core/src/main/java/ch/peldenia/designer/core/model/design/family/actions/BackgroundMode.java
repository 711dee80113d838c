/*
 * Decides how the area behind an icon is painted: a shared transparent mode draws nothing, while a
 * color mode fills the given rectangle. Both subclasses are private, so instances come only from
 * the static field and the color factory, and callers can test isTransparent instead of checking
 * the class.
 */
package ch.peldenia.designer.core.model.design.family.actions;

import java.awt.Color;
import java.awt.Graphics;

public abstract class BackgroundMode
{
    /**
     * Single instance reused by IconDefinition.createTransparent and every other transparent icon.
     */
    public static BackgroundMode transparent = new Transparent();

    public static BackgroundMode color(Color iconColor)
    {
        return new ColorMode(iconColor);
    }

    public abstract void paint(Graphics g, int x, int y, int w, int h);

    public abstract boolean isTransparent();

    private static class Transparent extends BackgroundMode
    {
        public boolean isTransparent()
        {
            return true;
        }

        /**
         * Draws nothing, so whatever is already beneath the rectangle shows through.
         */
        public void paint(Graphics g, int x, int y, int w, int h)
        {
        }
    }

    private static class ColorMode extends BackgroundMode
    {
        private final Color fColor;

        public ColorMode(Color color)
        {
            fColor = color;
        }

        public boolean isTransparent()
        {
            return false;
        }

        public void paint(Graphics g, int x, int y, int w, int h)
        {
            // The color stays set on the passed Graphics after this call, so later drawing by the
            // caller uses it too.
            g.setColor(fColor);
            g.fillRect(x, y, w, h);
        }
    }
}
