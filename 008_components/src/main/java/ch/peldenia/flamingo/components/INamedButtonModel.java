/*
 * Action button model that also lets views subscribe to and unsubscribe from title and tooltip
 * change callbacks.
 */
package ch.peldenia.flamingo.components;

import org.pushingpixels.flamingo.api.common.model.ActionButtonModel;

public interface INamedButtonModel extends ActionButtonModel
{
    void addNameChangeListener(INameChangeListener aNameListener);

    void removeNameChangeListener(INameChangeListener aNameListener);
}
