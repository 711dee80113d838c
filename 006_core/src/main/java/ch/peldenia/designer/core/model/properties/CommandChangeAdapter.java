package ch.peldenia.designer.core.model.properties;

import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.properties.dsl.IChangeable;

/**
 * Der Adapter ist dafür verantwortlich, Änderungen auf Properties in ein
 * Command umzuwandeln, welches einfach ausgeführt werden kann!
 */
public class CommandChangeAdapter implements IChangeable {
    
    /**
     * Wraps one command so a property change can reach CommandCollector. The collector casts every
     * changeable to this type.
     */
    private final ICommand fCommand;
    
    public CommandChangeAdapter(final ICommand command) {
        fCommand = command;
    }
    
    public ICommand getCommand() {
        return this.fCommand;
    }
}
