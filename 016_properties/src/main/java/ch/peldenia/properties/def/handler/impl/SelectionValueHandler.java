/*
 * Base selection handler that stores the SelectionEditBuffer made by the latest createEditBuffer
 * call and reads the dirty value from it, so a buffer must exist first. Subclasses implement
 * setValue; valueChanged does nothing unless overridden.
 */
package ch.peldenia.properties.def.handler.impl;

import ch.peldenia.properties.def.buffer.ISelectionBuffer;
import ch.peldenia.properties.def.buffer.impl.SelectionEditBuffer;
import ch.peldenia.properties.def.handler.ISelectionValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.ui.util.ILabelEnum;

public abstract class SelectionValueHandler implements ISelectionValueHandler {
	private SelectionEditBuffer fEditBuffer;

	@Override
	public ISelectionBuffer createEditBuffer() {
		fEditBuffer = new SelectionEditBuffer(this);
		return fEditBuffer;
	}

	@Override
	public ILabelEnum getDirtyValue() {
		return fEditBuffer.getValue();
	}

	@Override
	public abstract void setValue(IChangeCollector col, ILabelEnum aNewValue);

	@Override
	public void valueChanged(ILabelEnum aNewSelection) {
	}

}
