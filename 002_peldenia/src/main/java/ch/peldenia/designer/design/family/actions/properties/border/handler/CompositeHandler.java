/*
 * Sends one value to a list of handlers and folds their current values into a single answer.
 */
package ch.peldenia.designer.design.family.actions.properties.border.handler;

import ch.peldenia.designer.core.model.command.CompositeCommand;
import ch.peldenia.designer.core.model.command.ICommand;

import java.util.List;

final class CompositeHandler<T> implements IHandler<T> {

  private final List<IHandler<T>> fHandlers;

  public CompositeHandler(List<IHandler<T>> handlers) {
    fHandlers = handlers;
  }

  @Override
  public ICommand createCommand(T newValue) {
    // Every child's command is added in list order to one CompositeCommand, so the edit acts as
    // one command.
    CompositeCommand command = new CompositeCommand();
    for (IHandler<T> handler : fHandlers) {
      command.add(handler.createCommand(newValue));
    }
    return command;
  }

  @Override
  public T getCurrent() {
    // Examples: red and red give red, red and blue give null, and any null gives null. An empty
    // list also gives null.
    T result = null;
    for (IHandler<T> handler : fHandlers) {
      T current = handler.getCurrent();
      if (result == null) {
        result = current;
      }
      // differing values across handlers yield no common value
      if (current == null || !current.equals(result)) {
        result = null;
        break;

      }
    }

    return result;
  }

}
