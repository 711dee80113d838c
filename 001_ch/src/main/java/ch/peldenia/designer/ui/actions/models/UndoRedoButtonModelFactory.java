package ch.peldenia.designer.ui.actions.models;

import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.core.services.undo.IUndoServiceListener;
import ch.peldenia.designer.core.services.undo.UndoServiceListenerEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.pushingpixels.flamingo.api.common.model.ActionButtonModel;

/**
 * A factory which creates swing action models for redo and undo operations.
 * 
 */
public final class UndoRedoButtonModelFactory {

    /**
     * A listener for redo operations used to update the model.
     */
    private static final class RedoListener implements IUndoServiceListener {

        private final DefaultCommandButtonModel fModel;

        /**
         * Creates a new instance of {@link RedoListener}.
         * 
         * @param model the model
         */
        public RedoListener(DefaultCommandButtonModel model) {
            fModel = model;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void clear() {
            // Clearing the history leaves nothing to redo.
            fModel.setEnabled(false);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void operationExecuted(UndoServiceListenerEvent event) {
            // Enabled only while the service still reports redoable operations; the tooltip shows
            // the label of the next redo.
            fModel.setEnabled(event.getRedoCount() > 0);
            fModel.setToolTipDescription(event.getRedoLabel());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void operationRedone(UndoServiceListenerEvent event) {
            // After a redo the button stays enabled only if more redoes remain; a redo count of 0
            // disables it.
            fModel.setEnabled(event.getRedoCount() > 0);
            fModel.setToolTipDescription(event.getRedoLabel());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void operationUndone(UndoServiceListenerEvent event) {
            // An undo always leaves at least the undone operation to redo, so the count is not
            // checked here.
            fModel.setEnabled(true);
            fModel.setToolTipDescription(event.getRedoLabel());
        }

    }

    /**
     * A listener for undo operations used to update the model.
     */
    private static final class UndoListener implements IUndoServiceListener {

        private final DefaultCommandButtonModel fModel;

        /**
         * Creates a new instance of {@link UndoListener}.
         * 
         * @param model the model
         */
        public UndoListener(DefaultCommandButtonModel model) {
            fModel = model;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void clear() {
            // Clearing the history leaves nothing to undo.
            fModel.setEnabled(false);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void operationExecuted(UndoServiceListenerEvent event) {
            // An executed operation can always be undone, so the undo button is enabled without
            // checking the count.
            fModel.setEnabled(true);
            fModel.setToolTipDescription(event.getUndoLabel());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void operationRedone(UndoServiceListenerEvent event) {
            // After a redo the undo count decides; a count of 0 disables the button.
            fModel.setEnabled(event.getUndoCount() > 0);
            fModel.setToolTipDescription(event.getUndoLabel());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void operationUndone(UndoServiceListenerEvent event) {
            // After an undo the remaining undo count decides; undoing the last operation disables
            // the button.
            fModel.setEnabled(event.getUndoCount() > 0);
            fModel.setToolTipDescription(event.getUndoLabel());
        }

    }

    /**
     * Creates a model indicating if a redo operation is possible.
     * 
     * @param service the undo service
     * @return the model
     */
    public static ActionButtonModel createRedoButtonModel(IUndoService service) {
        DefaultCommandButtonModel buttonModel = new DefaultCommandButtonModel();
        service.addListener(new RedoListener(buttonModel));
        // Clicking calls redo on the service; the enabled state changes only through the listener
        // callbacks.
        buttonModel.addActionListener(createRedoActionListener(service));
        // Starts disabled no matter what the service already holds; only later service
        // notifications enable it.
        buttonModel.setEnabled(false);
        return buttonModel;
    }

    /**
     * Creates a model indicating if an undo operation is possible.
     * 
     * @param service the undo service
     * @return the model
     */
    public static ActionButtonModel createUndoButtonModel(IUndoService service) {
        DefaultCommandButtonModel buttonModel = new DefaultCommandButtonModel();
        service.addListener(new UndoListener(buttonModel));
        buttonModel.addActionListener(createUndoActionListener(service));
        // Starts disabled no matter what the service already holds; only later service
        // notifications enable it.
        buttonModel.setEnabled(false);
        return buttonModel;
    }

    private static ActionListener createRedoActionListener(final IUndoService undoService) {
        return new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                undoService.redo();
            }
        };
    }

    private static ActionListener createUndoActionListener(final IUndoService undoService) {
        return new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                undoService.undo();
            }
        };
    }

}
