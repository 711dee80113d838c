/*
 * Changes the widths of the left and right content columns in two ways. Picking a ColumnWidth
 * preset runs execute, which bundles one ColumnWidthCommand per column into a CompositeCommand and
 * runs it with a single description. The property dialog adds two slider-spinners instead; each
 * has a value handler bound to one selector and command type. The handler reads that column's CSS
 * width from the common stage and turns a new slider value into a command for that column alone.
 */
package ch.peldenia.designer.design.family.column.width;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.values.WidthValue;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.CompositeCommand;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.model.properties.handler.DIntValueHandler;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractGalleryAction;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.commands.util.Selectors;
import ch.peldenia.properties.def.handler.IIntValueHandler;

import com.google.inject.Inject;

public class ColumnWidthAction extends AbstractGalleryAction<ColumnWidth>
{
  /**
   * Dialog keys for the two sliders, used only in addTo.
   */
  private final static String LEFT_COLUMN_WIDTH_PROPERTY = "LEFT_COLUMN_WIDTH_PROPERTY";
  private final static String RIGHT_COLUMN_WIDTH_PROPERTY = "RIGHT_COLUMN_WIDTH_PROPERTY";

  @Inject
  public ColumnWidthAction(
    final IProjectService projectService,
    final IUndoService undoService )
  {
    super( projectService, undoService );
  }

  @Override
  public void addTo( final IPropertyGroupAddableAdapter setup )
  {
    // Each slider gets a handler built from a matching selector and command-type pair. Mixing the
    // pairs would make a slider display one column while changing the other.
    setup.addToDefaultSection()
        .intProperty( LEFT_COLUMN_WIDTH_PROPERTY )
        .asSliderSpinner()
        .withRange( 100, 400, 50, 10 )
        .valueHandler( createValueHandler( Selectors.sLeftContent, CommandTypes.sColumnLeftWidth ) )
        .label( "Linke Spaltenbreite (px)" )
        .intProperty( RIGHT_COLUMN_WIDTH_PROPERTY )
        .asSliderSpinner()
        .withRange( 100, 400, 50, 10 )
        .valueHandler( createValueHandler( Selectors.sRightContent, CommandTypes.sColumnRightWidth ) )
        .label( "Rechte Spaltenbreite (px)" );
  }

  @Override
  public void execute()
  {
    // Putting both column commands into one composite lets them be run, and recorded, as a single
    // command instead of two.
    final CompositeCommand compositeCommand = new CompositeCommand();
    compositeCommand.add( new ColumnWidthCommand(
      getModelRoot(),
      CommandTypes.sColumnLeftWidth,
      Selectors.sLeftContent,
      fEnum.getLeftSize() ) );
    compositeCommand.add( new ColumnWidthCommand(
      getModelRoot(),
      CommandTypes.sColumnRightWidth,
      Selectors.sRightContent,
      fEnum.getRightSize() ) );
    executeCommand( compositeCommand, "Spaltenbreite ändern" );
  }

  private IIntValueHandler createValueHandler( final ISelector selector, final ICommandType commandType )
  {
    return new DIntValueHandler()
    {

      @Override
      public Integer getValue()
      {
        // Reads the width from CSSStage.common, the same stage that ColumnWidthCommand writes to,
        // so the slider shows what the commands set.
        final WidthValue value = (WidthValue) getModelRoot().getCSSModel().getValue(
          CSSStage.common,
          selector,
          CSSProperty.width );
        final LengthSize size = (LengthSize) value.getValue();

        // The cast drops any fraction and ignores the unit, for example 200.0px gives 200.
        return (int) size.getValue();
      }

      @Override
      protected PersistentCommand createCommand( final Integer newValue )
      {
        // The slider integer is always written as pixels, for example 250 becomes LengthSize(250,
        // px).
        return new ColumnWidthCommand(
          getModelRoot(),
          commandType,
          selector,
          new LengthSize( newValue, SizeUnit.px ) );

      }

    };
  }

}
