/*
 * Turns a choice of label enum value into a command and hands it to a change collector, doing
 * nothing when the value equals the current one. Unless a converter or filter is given, the
 * default label converter and filter are used. Subclasses build the command for a typed value, and
 * setValueFromList wraps it in a CommandChangeAdapter. A value given as a plain Object is rejected
 * with an exception instead.
 */
package ch.peldenia.designer.core.model.properties.handler;

import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.properties.CommandChangeAdapter;
import ch.peldenia.properties.def.handler.enu.IEnumListFilter;
import ch.peldenia.properties.def.handler.enu.IEnumStringConverter;
import ch.peldenia.properties.def.handler.enu.ListEnumValueHandler;
import ch.peldenia.properties.def.handler.enu.impl.DefaultLabelEnumFilter;
import ch.peldenia.properties.def.handler.enu.impl.DefaultLabelEnumStringConverter;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.ui.util.ILabelEnum;

public abstract class DLabelEnumListValueHandler<T extends Enum<T> & ILabelEnum> extends ListEnumValueHandler<T>{


	
	public DLabelEnumListValueHandler (Class<T> cls){
		// The raw cast lets the default label filter be passed where an IEnumListFilter<T> is
		// expected.
		this(cls, (IEnumListFilter) new DefaultLabelEnumFilter());
	}

	
	public DLabelEnumListValueHandler(Class<T> cls, IEnumListFilter<T> filter) {
		// The default label converter is passed through a raw cast to fit the typed converter
		// parameter.
		super(cls, (IEnumStringConverter) new DefaultLabelEnumStringConverter(), filter);
	}




	public DLabelEnumListValueHandler(Class<T> cls,
			IEnumStringConverter<T> iEnumStringConverter,
			IEnumListFilter<T> enumListValueFilter) {
		super(cls, iEnumStringConverter, enumListValueFilter);
	}

	protected ICommand createCommand(Object newValue) {
		throw new IllegalStateException("This valueHandler does not accept user values. " + newValue);
	}

	protected abstract ICommand createCommand (T newValue) ;
	
	/**
	 * The argument has static type Object, so the throwing overload is called: equal values return
	 * quietly, and any other value fails.
	 */
	protected void setUserValue (IChangeCollector changeCollector, Object object){
		if (getCurrentValue().equals(object)){
			return;
		}
		ICommand command = createCommand(object);
		changeCollector.add(new CommandChangeAdapter(command));
	}


	/**
	 * Equality with the current value makes this a no-op. Otherwise the T-typed createCommand is
	 * chosen, and its command is added wrapped in an adapter.
	 */
	protected void setValueFromList(IChangeCollector changeCollector, T object) {
		if (getCurrentValue().equals(object)){
			return;
		}
		
		ICommand command = createCommand(object);
	
		changeCollector.add(new CommandChangeAdapter(command));
	}
	
	
}
