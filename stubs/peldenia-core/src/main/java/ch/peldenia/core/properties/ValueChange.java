// Stand-in for the host editor ch.peldenia.core (not in this repository): a value written by a WL value handler, with the value it replaces.
package ch.peldenia.core.properties;

import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.properties.dsl.IChangeable;

import java.util.Objects;
import java.util.function.BiConsumer;

class ValueChange<T> implements IChangeable {
	private final BiConsumer<IUpdateTransaction, T> fSetter;
	private final T fOldValue;
	private final T fNewValue;

	static <T> void add(IChangeCollector collector, BiConsumer<IUpdateTransaction, T> setter, T oldValue, T newValue) {
		if (!Objects.equals(oldValue, newValue)) {
			collector.add(new ValueChange<>(setter, oldValue, newValue));
		}
	}

	private ValueChange(BiConsumer<IUpdateTransaction, T> setter, T oldValue, T newValue) {
		fSetter = setter;
		fOldValue = oldValue;
		fNewValue = newValue;
	}

	void run(IUpdateTransaction trx, boolean undo) {
		fSetter.accept(trx, undo ? fOldValue : fNewValue);
	}
}
