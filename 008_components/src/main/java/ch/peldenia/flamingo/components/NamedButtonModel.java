/*
 * Button model whose title and tooltip setters store nothing: each call is only relayed to every
 * registered INameChangeListener, which applies the value to its own view. These listeners live in
 * the listenerList inherited from DefaultButtonModel, keyed by the INameChangeListener class,
 * beside the model's other listeners. The fire-action-on-press flag is simply held and returned.
 */
package ch.peldenia.flamingo.components;

import javax.swing.DefaultButtonModel;

import org.pushingpixels.flamingo.api.common.RichTooltip;

/**
 * This model fires events when the button changes itself. This is of use when for example the tooltip changes
 * dynamically.
 * 
 */
public class NamedButtonModel extends DefaultButtonModel implements INamedButtonModel
{
    private boolean fToFireActionOnPress;

    public void addNameChangeListener(INameChangeListener aNameListener)
    {
        // The class key keeps these listeners apart from the change and action listeners held in
        // the same list.
        listenerList.add(INameChangeListener.class, aNameListener);
    }

    public boolean isFireActionOnPress()
    {
        return fToFireActionOnPress;
    }

    public void removeNameChangeListener(INameChangeListener aNameListener)
    {
        listenerList.remove(INameChangeListener.class, aNameListener);
    }

    public void setFireActionOnPress(boolean newToFireActionOnPress)
    {
        fToFireActionOnPress = newToFireActionOnPress;
    }

    /**
     * With no listeners registered, the tooltip is dropped, since the model keeps no copy.
     */
    public void setRichTooltip(RichTooltip aTooltip)
    {
        fireTooltipChanged(aTooltip);
    }

    public void setTitle(final String aTitle)
    {
        fireTitleChanged(aTitle);
    }

    public void setToolTipDescription(final String aString)
    {
        fireToolTipDescriptionChanged(aString);
    }

    private void fireTitleChanged(final String aTitle)
    {
        // getListeners returns a fresh array, so a listener that removes itself during the loop
        // does not disturb this dispatch.
        final INameChangeListener[] listeners = listenerList.getListeners(INameChangeListener.class);
        for (INameChangeListener listener : listeners)
        {
            listener.titleChanged(aTitle);
        }
    }

    private void fireTooltipChanged(final RichTooltip aTooltip)
    {
        final INameChangeListener[] listeners = listenerList.getListeners(INameChangeListener.class);
        for (INameChangeListener listener : listeners)
        {
            listener.toolTipChanged(aTooltip);
        }
    }

    private void fireToolTipDescriptionChanged(final String aString)
    {
        final INameChangeListener[] listeners = listenerList.getListeners(INameChangeListener.class);
        for (INameChangeListener listener : listeners)
        {
            listener.toolTipDescriptionChanged(aString);
        }
    }

}
