package ch.peldenia.designer.design.family.column.arrangement;

import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

/**
 * Command to change the content arrangement
 */
public class ContentElementArrangmentCommand extends PersistentCommand {

  /**
   * The new value
   */
  private ContentElementArrangement fArrangment;

  /**
   * Create a new command
   * 
   * @param modelContext the model root
   * @param arrangment the arrangement
   */
  public ContentElementArrangmentCommand(IModelRoot modelContext, ContentElementArrangement arrangment) {
    super(modelContext, CommandTypes.sContentElementArrangment, Dependencies.margin);
    fArrangment = arrangment;

  }

  /**
   * Protected constructor
   */
  protected ContentElementArrangmentCommand() {
    // The model context, command type, dependencies and arrangement are all left unset.
    super(null, null, null);
  }

  @Override
  public PersistentCommand execute() {
    // The current arrangement must be read before the change; afterwards it would equal the new
    // one.
    ContentElementArrangement previousArrangment = ContentElementArrangement.getArrangement(getModelContext());
    // apply the new arrangement
    fArrangment.change(getModelContext());

    // The returned command restores the previous arrangement and acts as the inverse.
    return new ContentElementArrangmentCommand(getModelContext(), previousArrangment);
  }

}
