/*
 * Unit of update code, given a transaction to do its work through.
 */
package ch.peldenia.memoria;

public interface IUpdate {

	void execute(ITransaction t);
}
