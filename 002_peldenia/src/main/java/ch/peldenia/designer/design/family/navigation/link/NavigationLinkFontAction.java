/*
 * Builds property-dialog actions that edit the per-state font settings of navigation links: color,
 * weight, decoration, style, variant and alignment. Family, size and letter spacing are not part
 * of this dialog; those are the fields NavigationFontAction adds. Each public factory maps to one
 * HorizontalNavigation constant. All except the active item go through the createHover or
 * createNormal helper, and the two helpers differ only in tooltip. The chosen state is stored
 * before the action is returned, and addTo reads its selector and command type when the dialog is
 * assembled.
 */
package ch.peldenia.designer.design.family.navigation.link;

import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyPushAction;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.actions.util.FontDialogBuilder;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.designer.design.family.navigation.horizontal.style.HorizontalNavigation;

import com.google.inject.Inject;

/**
 * 
 * Gives access to the font settings for the navigation link items.
 *
 */

public final class NavigationLinkFontAction 
extends AbstractUndoCommandAction
implements
      IPropertyDialogAction {

  /**
   * Set once by a factory through setState; addTo dereferences it, so it must be set before addTo
   * runs.
   */
  private HorizontalNavigation fState;

  /**
   * The active-item factory builds its instance inline to give it its own tooltip.
   */
  public static IDesignFamilyPushAction createActive() {
    
    NavigationLinkFontAction action = Registry.createObjectByGuice( NavigationLinkFontAction.class );
    
    action.setState(HorizontalNavigation.activeItem)
    .setLabel( "Schrift" )
    .setToolTip( "Aktuelles Element" )
    .setImage( IconLoader.createIconDefWithTransparency("font/font.svg") )
    ;
    
    return action;
  }
  
  
  public static IDesignFamilyPushAction createHover() {
   
    return createHover( HorizontalNavigation.hover );
  }

  public static IDesignFamilyPushAction createNormal() {
    return createNormal( HorizontalNavigation.normal );

  }

  

  /**
   * The level variants differ only in the constant passed, e.g. createSubNavNormal stores
   * subNavNormal, whose selector is Selectors.sHorizontalSubNavLink.
   */
  public static IDesignFamilyPushAction createSubNavHover() {
    return createHover( HorizontalNavigation.subNavHover );
  }

  public static IDesignFamilyPushAction createSubNavNormal() {
    return createNormal( HorizontalNavigation.subNavNormal );

  }
  

  public static IDesignFamilyPushAction createSubSubNavHover() {
    return createHover( HorizontalNavigation.subSubNavHover );
  }

  public static IDesignFamilyPushAction createSubSubNavNormal() {
    return createNormal( HorizontalNavigation.subSubNavNormal );

  }
  
  

  private static IDesignFamilyPushAction createHover(HorizontalNavigation theState) {
    
    NavigationLinkFontAction action = Registry.createObjectByGuice( NavigationLinkFontAction.class );
    
    action.setState(theState)
          .setLabel( "Schrift" )
          .setToolTip( "Aktives Element anpassen" )
          .setImage( IconLoader.createIconDefWithTransparency("font/font.svg") )
          ;
    
    return action;
  }
  
  /**
   * Same as createHover except for the tooltip text.
   */
  private static IDesignFamilyPushAction createNormal(HorizontalNavigation theState) {
    
    NavigationLinkFontAction action = Registry.createObjectByGuice( NavigationLinkFontAction.class );
    
    action.setState(theState)
          .setLabel( "Schrift" )
          .setToolTip( "Passives Element anpassen" )
          .setImage( IconLoader.createIconDefWithTransparency("font/font.svg") )
          ;
    
    return action;
    
  }

  @Inject
  public NavigationLinkFontAction( final IProjectService theProjectService, final IUndoService theUndoService ) {
    super( theProjectService, theUndoService );
  }

  @Override
  public void addTo( final IPropertyGroupAddableAdapter theSetup ) {
    // Selector and command type both come from the same state constant, so the dialog always edits
    // one consistent link state.
    FontDialogBuilder.setUp(theSetup, getModelRoot(), fState.getSelector(), fState.getCommandType())
            .color()
            .weight()
            .decoration()
            .style()
            .variant()
            .align()
            ;
          
  }

  @Override
  public void execute() {
  }

  @Override
  public int getTabIndex() {
    return 0;
  }
  
  /**
   * Returns this so the call chains into the inherited label, tooltip and image setters.
   */
  private NavigationLinkFontAction setState(HorizontalNavigation theState) {
    fState = theState;
    return this;
  }
  
}
