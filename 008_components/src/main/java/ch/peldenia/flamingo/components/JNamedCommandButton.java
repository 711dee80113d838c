/*
 * Keeps a command button's text and rich tooltip in step with its action model: when the model
 * implements INamedButtonModel, one listener is attached and forwards title, tooltip and
 * description changes to the button. Swapping models moves that listener from the old model to the
 * new one.
 */
package ch.peldenia.flamingo.components;

import java.awt.event.MouseEvent;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.RichTooltip;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;
import org.pushingpixels.flamingo.api.common.model.ActionButtonModel;

/**
 * Sensible buttons have dynamically changing texts and tooltips. This button listens for changes on it's button model
 * with a matching {@link INameChangeListener}.
 *
 */
public class JNamedCommandButton extends JCommandButton
{
    /**
     * One instance is reused for every model, so the instance passed to remove matches the one
     * that was added.
     */
    private final INameChangeListener fNameListener;

    public JNamedCommandButton(final String aText, ResizableIcon aIcon)
    {
        super(aText, aIcon);
        fNameListener = createNameListener();
    }

    @Override
    public void setActionModel(ActionButtonModel newModel)
    {
        // The old model is detached before the swap so it can no longer change this button's text;
        // models that are not INamedButtonModel are swapped with no listener.
        ActionButtonModel oldModel = getActionModel();
        if (oldModel != null)
        {
            removeListener(oldModel);
        }
        if (newModel != null)
        {
            registerNameListener(newModel);
        }

        super.setActionModel(newModel);
    }

    private INameChangeListener createNameListener()
    {
        return new INameChangeListener()
        {
            @Override
            public void titleChanged(final String aTitle)
            {
                setText(aTitle);
            }

            @Override
            public void toolTipChanged(final RichTooltip aTooltip)
            {
                setActionRichTooltip(aTooltip);
            }

            @Override
            public void toolTipDescriptionChanged(final String aString)
            {
                // A synthetic mouse-moved event at (0,0) lets the current tooltip be read without
                // real mouse input.
                final RichTooltip oldTooltip = getRichTooltip(new MouseEvent(JNamedCommandButton.this,
                        MouseEvent.MOUSE_MOVED, 0, 0, 0, 0, 0, false));
                // The old title is kept; with tooltip title "Save" and description "Saves file",
                // the result is RichTooltip("Save", "Saves file").
                final String title = (oldTooltip != null) ? oldTooltip.getTitle() : getText();
                final RichTooltip newToolTip = new RichTooltip(title, aString);
                setActionRichTooltip(newToolTip);
            }
        };
    }

    private void registerNameListener(ActionButtonModel newModel)
    {
        if (newModel instanceof INamedButtonModel)
        {
            ((INamedButtonModel) newModel).addNameChangeListener(fNameListener);
        }
    }

    private void removeListener(ActionButtonModel oldModel)
    {
        if (oldModel instanceof INamedButtonModel)
        {
            ((INamedButtonModel) oldModel).removeNameChangeListener(fNameListener);
        }
    }
}
