/*
 * Callbacks a button model uses to push a new title, rich tooltip, or tooltip description to its
 * views.
 */
package ch.peldenia.flamingo.components;

import java.util.EventListener;

import org.pushingpixels.flamingo.api.common.RichTooltip;

public interface INameChangeListener extends EventListener
{
    void titleChanged(String aTitle);

    void toolTipChanged(RichTooltip aTooltip);

    void toolTipDescriptionChanged(final String aString);
}
