// Stand-in for the host editor ch.peldenia.core (not in this repository): the changes of one transaction.
package ch.peldenia.core.services.notification;

public interface IEventMap extends Iterable<ChangeEvent> {
}
