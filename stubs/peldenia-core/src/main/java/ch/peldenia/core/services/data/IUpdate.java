// Stand-in for the host editor ch.peldenia.core (not in this repository): a change run inside a transaction.
package ch.peldenia.core.services.data;

public interface IUpdate {

	void run(IUpdateTransaction trx);
}
