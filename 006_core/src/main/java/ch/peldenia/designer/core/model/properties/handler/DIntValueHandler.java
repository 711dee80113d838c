package ch.peldenia.designer.core.model.properties.handler;

import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.properties.CommandChangeAdapter;
import ch.peldenia.properties.def.handler.impl.IntValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;

/**
 * Integer property handler that turns each edit into an ICommand and hands it to the change
 * collector.
 */
public abstract class DIntValueHandler extends IntValueHandler {

	public final void setValue(IChangeCollector changeCollector, Integer object) {
		Integer value = getValue();
		// An equal Integer counts as no change, so nothing reaches the collector.
		if (value.equals(object)){
			return;
		}
		ICommand command = createCommand(object);
		
		changeCollector.add(new CommandChangeAdapter(command));
	}
	
	
	/**
	 * 
	 * 
	 * @param newValue The new value to set. If <code>null</code> will be set, 
	 * that object will be silently ignored.
	 * Data like tables may be null, when they are unset. 
	 * @return The command to set the new value. Implementers are responsible
	 * to check the given object and not create a command, if the given object is wrong.
	 */
	protected abstract ICommand createCommand (Integer newValue);
	

	
	
}
