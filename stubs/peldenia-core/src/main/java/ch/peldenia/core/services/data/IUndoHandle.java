// Stand-in for the host editor ch.peldenia.core (not in this repository): restores what a removal took away and returns it.
package ch.peldenia.core.services.data;

public interface IUndoHandle {

	Object undo(IUpdateTransaction trx);
}
