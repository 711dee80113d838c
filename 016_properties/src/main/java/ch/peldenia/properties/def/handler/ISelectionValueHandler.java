/*
 * Value handler for ILabelEnum selections that creates a selection buffer and is told of each new
 * selection through valueChanged.
 */
package ch.peldenia.properties.def.handler;

import ch.peldenia.properties.def.buffer.ISelectionBuffer;
import ch.peldenia.ui.util.ILabelEnum;

public interface ISelectionValueHandler extends IValueHandler<ILabelEnum> {
	public ISelectionBuffer createEditBuffer();

	void valueChanged( ILabelEnum newSelection );
}
