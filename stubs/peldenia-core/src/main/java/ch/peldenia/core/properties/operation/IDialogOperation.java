// Stand-in for the host editor ch.peldenia.core (not in this repository): a change made by a properties dialog.
package ch.peldenia.core.properties.operation;

import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.properties.dsl.IChangeable;

public interface IDialogOperation extends IChangeable {

	void execute(IUpdateTransaction trx);

	void redo(IUpdateTransaction trx);

	void undo(IUpdateTransaction trx);

	boolean isNop();
}
