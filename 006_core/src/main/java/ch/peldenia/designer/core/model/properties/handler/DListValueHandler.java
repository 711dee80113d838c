package ch.peldenia.designer.core.model.properties.handler;

import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.properties.CommandChangeAdapter;
import ch.peldenia.properties.def.handler.impl.ListValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;

import java.util.Collection;

/**
 * List property handler that sets the elements and the selection together through one command.
 */
public abstract class DListValueHandler extends ListValueHandler {

	public final void setValue(IChangeCollector changeCollector, Collection<?> list, Collection<?> selectedElements) {
		// The command is skipped only when both the elements and the selection are unchanged. A
		// change to either records a command carrying both collections.
		if (selectedElements.equals(getSelectedElements()) && list.equals(getElements())){
			return;
		}
		ICommand command = createCommand(list, selectedElements);
		
		changeCollector.add(new CommandChangeAdapter(command));
	}
	
	/**
	 * 
	 * 
	 * @param list The new elements to set.
	 * @param selectedElements The new selected elements to set.
	 * @return The command to set the new value. Implementers are responsible
	 * to check the given object and not create a command, if the given object is wrong.
	 */
	protected abstract ICommand createCommand (Collection<?> list, Collection<?> selectedElements);
	

	
	
}
