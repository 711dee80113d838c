/*
 * Wraps a push action so it can be used wherever a toggle is expected, such as inside a gallery
 * group. Every call is forwarded to the wrapped action, except that the label gets the extra text
 * appended and execute ignores the selection state.
 */
package ch.peldenia.designer.core.model.design.family.actions.impl;

import ch.peldenia.designer.core.model.design.family.actions.ActionPriority;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyActionVisitor;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyPushAction;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyToggleAction;
import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;

public class DesignFamilyTogglePushActionAdapter implements IDesignFamilyToggleAction
{

    private final IDesignFamilyPushAction fAction;
    /**
     * Appended to the wrapped label as is: label "Save" with text "..." yields "Save...", while
     * null would append the text "null".
     */
    private final String fDecoratedText;

    public DesignFamilyTogglePushActionAdapter(IDesignFamilyPushAction action,
            String decoratedText)
    {
        fAction = action;
        fDecoratedText = decoratedText;
    }

    @Override
    public void accept(IDesignFamilyActionVisitor visitor)
    {
        // Visits itself as a toggle, not as the wrapped push action, so visitors handle it like
        // any other toggle.
        visitor.visit(this);
    }

    @Override
    public void addTo(IPropertyGroupAddableAdapter setup)
    {
        fAction.addTo(setup);
    }

    @Override
    public void execute(boolean isSelect)
    {
        // Selecting and deselecting both run the push action once, since isSelect is never read.
        fAction.execute();
    }

    @Override
    public IconDefinition getImage()
    {
        return fAction.getImage();
    }

    @Override
    public String getLabel()
    {
        return fAction.getLabel() + fDecoratedText;
    }

    @Override
    public ActionPriority getPriority()
    {
        return fAction.getPriority();
    }

    @Override
    public String getTooltip()
    {
        return fAction.getTooltip();
    }

    @Override
    public String getToolTipTitle()
    {
        return fAction.getToolTipTitle();
    }
}
