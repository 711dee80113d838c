/*
 * Builds a property-dialog action whose font section edits family, length-based size, letter
 * spacing and alignment for one command type and selector that the caller supplies. The static
 * factory creates the instance through Guice, so the injected constructor receives the project and
 * undo services. It then stores the type and selector with private chained setters and adds label,
 * tooltip and icon. addTo later passes the stored pair and the current model root to
 * FontDialogBuilder, so both must be set before the dialog is built.
 */
package ch.peldenia.designer.design.family.navigation.link;

import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.actions.util.FontDialogBuilder;
import ch.peldenia.designer.design.family.icons.IconLoader;

import com.google.inject.Inject;

/**
 * 
 * Gives access to the global settings of the navigation items.
 * The selected font values will be distributed to all navigation link states.
 *
 */

public final class NavigationFontAction 
extends AbstractUndoCommandAction
implements
      IPropertyDialogAction {


  /**
   * Command type and selector are set only in create; addTo reads both when it builds the dialog.
   */
  private ICommandType fType;
  private ISelector fSelector;

  
  public static NavigationFontAction create(ICommandType theCmdType, ISelector theSelector) {
    
    NavigationFontAction action = Registry.createObjectByGuice( NavigationFontAction.class );
  
    // The private setters return this, so they chain into the inherited label, tooltip and image
    // setters in one expression.
    action.setCommandType(theCmdType)
          .setSelector(theSelector)
          .setLabel( "Schrift" )
          .setToolTip( "Allgemeine Schrifteinstellungen, welche an alle Navigations-States weiter gegeben werden." )
          .setImage( IconLoader.createIconDefWithTransparency("page/font.svg") )
          ;
    
    return action;
  }
  
  @Inject
  public NavigationFontAction( final IProjectService theProjectService, final IUndoService theUndoService ) {
    super( theProjectService, theUndoService );
  }

  @Override
  public void addTo( final IPropertyGroupAddableAdapter theSetup ) {
    // These fields complement the per-state color, weight, decoration, style and variant fields
    // that NavigationLinkFontAction adds.
    FontDialogBuilder.setUp(theSetup, getModelRoot(), fSelector, fType)
            .family()
            .lengthSize()
            .letterSpacing()
            .align()
            ;
          
  }
          @Override
        public void execute() {
        }


          /**
           * Uses tab index 0, the same as NavigationLinkFontAction.
           */
          @Override
          public int getTabIndex() {
            return 0;
          }
          
          private NavigationFontAction setCommandType(ICommandType theType) {
            fType = theType;
            return this;
          }

          private NavigationFontAction setSelector(ISelector theSelector) {
            fSelector = theSelector;
            return this;
          }
          
}
