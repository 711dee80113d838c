/*
 * Sets the gap variable in the model's variable store and returns a command holding the previous
 * gap, so executing that command restores it.
 */
package ch.peldenia.designer.design.family.column.offset;

import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.variable.IVariableStore;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.commands.util.Dependencies;
import ch.peldenia.designer.design.family.commands.util.VariableNames;

public final class GapCommand extends PersistentCommand
{

  private LengthSize fSize;

  /**
   * Reads the stored gap and converts it to an int; the store must already hold a gap value.
   */
  public static int getCurrentGap( final IVariableStore store )
  {
    final LengthSize size = store.getValue( VariableNames.sGap );
    return size.getValueAsInt();
  }

  public GapCommand( final IModelRoot modelRoot, final LengthSize size )
  {
    super( modelRoot, CommandTypes.sContentElementSpacing, Dependencies.margin );
    fSize = size;
  }

  @SuppressWarnings( "unused" )
  protected GapCommand()
  {
    super( null, null, null );
  }

  @Override
  public PersistentCommand execute()
  {
    // The old value is read before the update so the returned inverse command can put it back;
    // reading it afterwards would make the inverse a no-op.
    final LengthSize oldGap = getVariableStore().getValue( VariableNames.sGap );
    getVariableStore().putOrUpdate( VariableNames.sGap, fSize );
    return new GapCommand( getModelContext(), oldGap );
  }

}
