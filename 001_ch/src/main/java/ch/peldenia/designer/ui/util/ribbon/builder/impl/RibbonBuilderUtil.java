/*
 * Builds Flamingo command buttons, toggle buttons and named command buttons that share one setup:
 * a label, a rich tooltip made from a title and text, and an icon from an IconDefinition. Each
 * public creator passes its button class to one generic helper. That helper builds the tooltip,
 * checks the label, loads a 32 by 32 icon and calls the class's (String, ResizableIcon)
 * constructor reflectively.
 */
package ch.peldenia.designer.ui.util.ribbon.builder.impl;

import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;
import ch.peldenia.flamingo.components.JNamedCommandButton;

import java.awt.Dimension;
import java.lang.reflect.Constructor;

import org.apache.commons.lang.NullArgumentException;
import org.pushingpixels.flamingo.api.common.AbstractCommandButton;
import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.JCommandToggleButton;
import org.pushingpixels.flamingo.api.common.RichTooltip;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public final class RibbonBuilderUtil {
    /**
     * Side length in pixels of the square icon used by the one-argument getResizeableImage.
     */
    private static final int IMAGE_DIMENSION = 32;

    public static JCommandButton createCommandButton(final String label, final String tooltTipTitle, final String toolTipText, final IconDefinition iconDef) {
        return createAbstractCommandButton(JCommandButton.class, label, tooltTipTitle, toolTipText, iconDef);
    }

    public static JCommandToggleButton createCommandToggleButton(final String label, final String tooltTipTitle, final String tooltip, final IconDefinition iconDef) {
        return createAbstractCommandButton(JCommandToggleButton.class, label, tooltTipTitle, tooltip, iconDef);
    }

    public static JNamedCommandButton createNamedCommandButton(final String label, final String tooltTipTitle, final String toolTipText, final IconDefinition iconDef) {
        return createAbstractCommandButton(JNamedCommandButton.class, label, tooltTipTitle, toolTipText, iconDef);
    }

    public static RichTooltip createToolTip(final String label, final String text) {
        return new RichTooltip(label, text);
    }

    public static ResizableIcon getResizeableImage(final IconDefinition iconDef) {
        return getResizeableImage(iconDef, new Dimension(IMAGE_DIMENSION, IMAGE_DIMENSION));
    }

    public static ResizableIcon getResizeableImage(final IconDefinition iconDef, final Dimension dimension) {
        // The definition's background mode decides whether the icon comes back wrapped with a
        // background or as loaded.
        return FixedBackgroundResizableIcon.create(iconDef.getURL(), dimension, iconDef.getMode());
    }

    // Instantiates the button type reflectively via its (String, ResizableIcon) constructor.
    private static <T extends AbstractCommandButton> T createAbstractCommandButton(final Class<T> type, final String label, final RichTooltip toolTip, final IconDefinition iconDef) {
        // Arguments are checked before any reflection, so a null label fails with
        // NullArgumentException rather than a wrapped error.
        if (label == null) {
            throw new NullArgumentException("label");
        }
        if (toolTip == null) {
            throw new NullArgumentException("tollTip");
        }

        try {
            // Only constructors declared by the class itself are found; a type without this exact
            // signature fails here.
            final Constructor<T> ctor = type.getDeclaredConstructor(String.class, ResizableIcon.class);
            // The icon always uses the default 32 by 32 size, whatever the button type.
            final T instance = ctor.newInstance(label, getResizeableImage(iconDef));
            instance.setActionRichTooltip(toolTip);
            return instance;
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static <T extends AbstractCommandButton> T createAbstractCommandButton(final Class<T> type, final String label, final String tooltTipTitle, final String tooltip, final IconDefinition iconDef) {
        return createAbstractCommandButton(type, label, createToolTip(tooltTipTitle, tooltip), iconDef);
    }

    private RibbonBuilderUtil() {
        // utility
    }

}
