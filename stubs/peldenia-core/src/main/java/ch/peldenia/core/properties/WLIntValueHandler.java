// Stand-in for the host editor ch.peldenia.core (not in this repository): a value handler whose value is written
// in the dialog's transaction (and restored on undo) through setValue(trx, value).
package ch.peldenia.core.properties;

import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.properties.def.handler.impl.IntValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;

public abstract class WLIntValueHandler extends IntValueHandler {

	@Override
	public void setValue(IChangeCollector collector, Integer value) {
		ValueChange.add(collector, this::setValue, getValue(), value);
	}

	protected abstract void setValue(IUpdateTransaction trx, Integer value);
}
