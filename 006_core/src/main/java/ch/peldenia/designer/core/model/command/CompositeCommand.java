/*
 * Runs its commands in the order they were added and collects the command each one returns into a
 * new composite. Persistent commands are wrapped in an ExecutorCommand when added, so they run
 * through the executor of the project that is current at that moment.
 */
package ch.peldenia.designer.core.model.command;

import java.util.ArrayList;

public final class CompositeCommand implements ICommand {
    private final ArrayList<ICommand> fCommands;
    
    
    public CompositeCommand(){
        fCommands = new ArrayList<ICommand>();
    }
    

    public void add(final ICommand command){
        if(command instanceof PersistentCommand){
            fCommands.add(ExecutorCommand.create((PersistentCommand) command));
        }else{
            fCommands.add(command);
        }
    }
    
    
    public ICommand execute() {
        final CompositeCommand result = new CompositeCommand();
        for (final ICommand command : fCommands) {
            result.add(command.execute());
        }
        return result;
    }

}
