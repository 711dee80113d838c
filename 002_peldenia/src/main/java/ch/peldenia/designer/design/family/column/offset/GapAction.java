/*
 * Shows the gap between the main content elements as an integer slider-spinner in the property
 * dialog. The value handler reads the current gap from the model's variable store through
 * GapCommand.getCurrentGap. Each new slider value becomes a GapCommand carrying a pixel length, so
 * changes go through the shared command mechanism rather than writing the store directly.
 * Instances come from create(), which builds the action through the registry and then sets its
 * label, tooltip and icon.
 */
package ch.peldenia.designer.design.family.column.offset;

import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.model.properties.handler.DIntValueHandler;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.properties.def.handler.IIntValueHandler;

import com.google.inject.Inject;

public final class GapAction extends AbstractUndoCommandAction implements IPropertyDialogAction
{

  public static IDesignFamilyAction create()
  {
    final GapAction action = Registry.createObjectByGuice(GapAction.class);
    action.setLabel( "Abstand vergrössern" )
      .setToolTip( "Vergrössert den Abstand zwischen den Hauptinhalt-Elementen" )
      .setImageWithTransparency( IconLoader.getIconPath( "box/width.svg" ) );
    return action;
  }

  @Inject
  public GapAction(
    final IProjectService projectService,
    final IUndoService undoService )
  {
    super( projectService, undoService );
  }

  @Override
  public void addTo( final IPropertyGroupAddableAdapter setup )
  {
    // GAP_PROPERTY only names the control. The value shown and written always flows through the
    // handler from createValueHandler, never through a field of this action.
    setup.addToDefaultSection()
        .intProperty( GAP_PROPERTY )
        .asSliderSpinner()
        .withRange( 0, 100, 10, 5 )
        .valueHandler( createValueHandler() )
        .label( "Abstand zwischen den Inhaltsbreichen (px)" );
  }

  @Override
  public int getTabIndex()
  {
    return 0;
  }

  @Override
  public void execute()
  {}

  /**
   * Dialog key for the gap control, used only in addTo.
   */
  private final static String GAP_PROPERTY = "GAP_PROPERTY";

  /**
   * getValue asks the model root each time, so the slider reflects the store as it is now.
   * createCommand wraps the integer as pixels, for example 20 becomes a GapCommand with
   * LengthSize(20, px).
   */
  private IIntValueHandler createValueHandler()
  {
    return new DIntValueHandler()
    {
      @Override
      public Integer getValue()
      {
        return GapCommand.getCurrentGap( getModelRoot().getVariableStore() );
      }

      @Override
      protected PersistentCommand createCommand( final Integer newValue )
      {
        return new GapCommand( getModelRoot(), new LengthSize( newValue, SizeUnit.px ) );
      }
    };
  }
}
