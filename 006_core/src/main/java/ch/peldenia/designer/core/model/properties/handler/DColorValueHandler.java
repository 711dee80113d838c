package ch.peldenia.designer.core.model.properties.handler;

import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.properties.CommandChangeAdapter;
import ch.peldenia.properties.def.handler.impl.ColorValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;

/**
 * Color handler that turns each edit into an ICommand and hands it to the change collector.
 */
public abstract class DColorValueHandler extends ColorValueHandler{

	public void setValue(IChangeCollector changeCollector, Object colorObject) {
		// With no current object, any new value, null included, produces a command.
		if (getCurrentObject() != null){
			if (getCurrentObject().equals(colorObject)){
				return;
			}
		}
		ICommand command = createCommand(colorObject);
		changeCollector.add(new CommandChangeAdapter(command));
	}
	
	
	/**
	 * 
	 * 
	 * @param colorObject The new color object to set. If <code>null</code> will be set, 
	 * that object will be silently ignored.
	 * @return The command to set the new value. Implementers are responsible
	 * to check the given object and not create a command, if the given object is wrong.
	 */
	protected abstract ICommand createCommand (Object colorObject);

}
