// Stand-in for the host editor ch.peldenia.core (not in this repository).
package ch.peldenia.core.services.notification;

public interface IChangeListener {

	void changed(ChangeEvent event);

	void changed(IEventMap events);
}
