/*
 * Property kind that builds its own UI from a render context and dialog, returning an IApply for
 * the edit.
 */
package ch.peldenia.properties.def;

import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.IRenderContext;

public interface ICustomProperty extends IProperty {

    IApply renderUi(IRenderContext aContext, IPropertyDialog aDialog);

}
