// Stand-in for the host editor ch.peldenia.core (not in this repository): one announced change.
package ch.peldenia.core.services.notification;

public class ChangeEvent {
	private final Object fSource;
	private final String fType;
	private final Object fInfo;

	public ChangeEvent(Object source, String type, Object info) {
		fSource = source;
		fType = type;
		fInfo = info;
	}

	public Object getInfo() {
		return fInfo;
	}

	public Object getSource() {
		return fSource;
	}

	public boolean isEventTypeOf(String type) {
		return fType.equals(type);
	}
}
