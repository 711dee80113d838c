/*
 * Static helpers that build color-tint and text operations, returning them as IImageOp.
 */
package ch.peldenia.image.op;

import ch.peldenia.image.op.impl.ColorTintOp;
import ch.peldenia.image.op.impl.DrawTextOp;

import java.awt.Color;

public final class OperationFactory {

    public static IImageOp createColorTintOp( final Color color, final float mixValue )
    {
        return new ColorTintOp( color, mixValue );
    }

    public static IImageOp createTextOp( final String text, final int x, final int y )
    {
        return new DrawTextOp( text, x, y );
    }

    /**
     * The private constructor keeps instances from being created; only the static methods are
     * meant to be called.
     */
    private OperationFactory()
    {
    }
}
