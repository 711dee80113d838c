package ch.peldenia.image.op;

/**
 * Every {@link IImageOp} has a type. Depending on the type, the operation
 * is placed first, somewhere between the first and the last or at the last position.
 */
public enum OpType {
    /**
     * Constant order is the application order; reordering constants changes op order and generated
     * names.
     */
    geometric, addition, other
}
