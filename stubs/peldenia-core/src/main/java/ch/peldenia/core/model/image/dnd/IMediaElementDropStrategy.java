// Stand-in for the host editor ch.peldenia.core (not in this repository).
package ch.peldenia.core.model.image.dnd;

public interface IMediaElementDropStrategy {

	boolean acceptDrop(Object source);

	void dropped(Object source);

	void dropped(Object source, int index);
}
