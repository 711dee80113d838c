// Stand-in for the host editor ch.peldenia.core (not in this repository): a stored reference to an entity by id.
package ch.peldenia.core.services.data.collection;

public interface IPersistentRef<T> {

	T get();

	void set(T value);

	int getObjectId();

	void setObjectId(int id);
}
