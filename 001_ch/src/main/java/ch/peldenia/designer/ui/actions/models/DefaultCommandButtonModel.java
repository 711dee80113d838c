package ch.peldenia.designer.ui.actions.models;

import ch.peldenia.flamingo.components.NamedButtonModel;

import java.awt.event.ActionListener;

/**
 * A command button model.
 *
 */
public class DefaultCommandButtonModel extends NamedButtonModel {

    /**
     * Creates a new instance of {@link DefaultCommandButtonModel}.
     * 
     * @param listener the listener
     * @return the model
     */
    public static DefaultCommandButtonModel create(ActionListener listener) {
        DefaultCommandButtonModel model = new DefaultCommandButtonModel();
        model.addActionListener(listener);
        return model;
    }

}
