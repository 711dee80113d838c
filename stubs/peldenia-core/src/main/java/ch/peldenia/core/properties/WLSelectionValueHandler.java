// Stand-in for the host editor ch.peldenia.core (not in this repository): a value handler whose value is written
// in the dialog's transaction (and restored on undo) through setValue(trx, value).
package ch.peldenia.core.properties;

import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.properties.def.handler.impl.SelectionValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.ui.util.ILabelEnum;

public abstract class WLSelectionValueHandler extends SelectionValueHandler {

	@Override
	public void setValue(IChangeCollector collector, ILabelEnum value) {
		ValueChange.add(collector, this::setValue, getValue(), value);
	}

	protected abstract void setValue(IUpdateTransaction trx, ILabelEnum value);
}
