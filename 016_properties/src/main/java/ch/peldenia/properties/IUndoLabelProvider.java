package ch.peldenia.properties;

/**
 * This interface marks an {@link IApply} as expandable element of an
 * undo/redo stack. Therefore users must provide label to be able to identify
 * operation in undo/redo cases
 */
public interface IUndoLabelProvider {

    /**
     * Label that identifies this operation on the undo/redo stack.
     */
    String getLabel();
}
