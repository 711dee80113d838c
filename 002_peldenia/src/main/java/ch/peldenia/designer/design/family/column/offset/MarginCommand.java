/*
 * Runs after margin-related changes. It fetches the model's content element arrangement, lets it
 * update the margins, and then runs NavigationWidthCommand on the same model.
 */
package ch.peldenia.designer.design.family.column.offset;

import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.design.family.builder.command.IDependentCommandExecution;
import ch.peldenia.designer.design.family.column.arrangement.ContentElementArrangement;
import ch.peldenia.designer.design.family.navigation.width.NavigationWidthCommand;

public final class MarginCommand implements IDependentCommandExecution
{

  @Override
  public void execute( final IModelRoot model )
  {
    final ContentElementArrangement arrangement = ContentElementArrangement.getArrangement( model );
    arrangement.changeMargin( model );
    // Runs second, so it works on the model as changeMargin has left it.
    new NavigationWidthCommand().execute( model );
  }

}
