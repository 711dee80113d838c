/*
 * Holds the label, tooltip, tooltip title and icon shared by design family actions and exposes
 * them through the action interface's getters. Each setter stores one value and returns this, so
 * an action can be configured in one chain of calls.
 */
package ch.peldenia.designer.core.model.design.family.actions.impl;

import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;
import ch.peldenia.util.io.path.IPath;

import java.awt.Color;

public abstract class AbstractDesignFamilyAction implements IDesignFamilyAction
{
    private String fLabel;
    /**
     * Optional; when null or empty, the label is used as the title instead.
     */
    private String fToolTipTitle;
    private String fToolTip;
    private IconDefinition fIconDefinition;

    @Override
    public IconDefinition getImage()
    {
        return fIconDefinition;
    }

    @Override
    public String getLabel()
    {
        return fLabel;
    }

    @Override
    public String getTooltip()
    {
        return fToolTip;
    }

    public AbstractDesignFamilyAction setImage(IconDefinition def)
    {
        fIconDefinition = def;
        return this;
    }

    /**
     * Builds an icon at the given location tinted gray, replacing any icon set before.
     */
    public AbstractDesignFamilyAction setImageWithColor(IPath location)
    {
        fIconDefinition = IconDefinition.createWithColor(location, Color.gray);
        return this;
    }

    /**
     * Builds a transparent icon at the given location, replacing any icon set before.
     */
    public AbstractDesignFamilyAction setImageWithTransparency(IPath location)
    {
        fIconDefinition = IconDefinition.createTransparent(location);
        return this;
    }

    public AbstractDesignFamilyAction setLabel(String label)
    {
        fLabel = label;
        return this;
    }

    public AbstractDesignFamilyAction setToolTip(String toolTip)
    {
        fToolTip = toolTip;
        return this;
    }

    @Override
    public String getToolTipTitle()
    {
        // A label "Save" with a null or "" title yields "Save"; when the label is also null, null
        // is returned.
        return fToolTipTitle != null && !fToolTipTitle.isEmpty() ? fToolTipTitle : getLabel();
    }

    public AbstractDesignFamilyAction setToolTipTitle(String toolTipTitle)
    {
        fToolTipTitle = toolTipTitle;
        return this;
    }
}
