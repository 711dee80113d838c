// Stand-in for the host editor ch.peldenia.core (not in this repository).
package ch.peldenia.core.services.data;

public interface IDataService {

	Object get(Class<?> type, int id);

	/**
	 * Runs the update in one transaction, then sends the changes it announced.
	 */
	void execute(IUpdate update);
}
