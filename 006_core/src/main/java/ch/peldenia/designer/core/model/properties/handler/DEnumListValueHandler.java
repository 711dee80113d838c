/*
 * Turns a choice of enum value into a command and hands it to a change collector, doing nothing
 * when the value equals the current one. Subclasses supply the command for a typed enum value
 * through createCommand, and setValueFromList wraps it in a CommandChangeAdapter. A value given as
 * a plain Object is rejected with an exception instead.
 */
package ch.peldenia.designer.core.model.properties.handler;

import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.properties.CommandChangeAdapter;
import ch.peldenia.properties.def.handler.enu.IEnumListFilter;
import ch.peldenia.properties.def.handler.enu.IEnumStringConverter;
import ch.peldenia.properties.def.handler.enu.ListEnumValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;

public abstract class DEnumListValueHandler<T extends Enum<T>> extends ListEnumValueHandler<T>{


	public DEnumListValueHandler(Class<T> cls,
			IEnumStringConverter<T> iEnumStringConverter,
			IEnumListFilter<T> enumListValueFilter) {
		super(cls, iEnumStringConverter, enumListValueFilter);
	}

	/**
	 * Because setUserValue passes a plain Object, overload resolution picks this method, so any
	 * user value that differs from the current one ends here with an IllegalStateException.
	 */
	protected PersistentCommand createCommand(Object newValue) {
		throw new IllegalStateException("This valueHandler does not accept user values. " + newValue);
	}

	protected abstract ICommand createCommand (T newValue) ;
	
	protected void setUserValue (IChangeCollector changeCollector, Object object){
		if (getCurrentValue().equals(object)){
			return;
		}
		PersistentCommand command = createCommand(object);
		changeCollector.add(new CommandChangeAdapter(command));
	}


	/**
	 * The enum-typed argument resolves to the abstract createCommand for T. The current value is
	 * dereferenced first, so it must not be null.
	 */
	protected void setValueFromList(IChangeCollector changeCollector, T object) {
		if (getCurrentValue().equals(object)){
			return;
		}
		
		ICommand command = createCommand(object);
	
		changeCollector.add(new CommandChangeAdapter(command));
	}
	
	
	

}
