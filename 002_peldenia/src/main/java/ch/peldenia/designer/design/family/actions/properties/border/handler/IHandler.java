/*
 * Per-side contract: build a command for a new value, and report the current value.
 */
package ch.peldenia.designer.design.family.actions.properties.border.handler;

import ch.peldenia.designer.core.model.command.ICommand;

interface IHandler<T> {

  ICommand createCommand(T newValue);

  T getCurrent();

}
