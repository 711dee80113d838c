/*
 * Builds property-dialog actions that open a border editor for one navigation link state. Each
 * public factory picks a HorizontalNavigation constant (normal, hover or active item, on main, sub
 * or sub-sub level). All but the active-item factory go through a private helper that creates the
 * instance through Guice, stores the state and sets a shared label and icon with a tooltip chosen
 * by the kind of state. addTo then reads the stored state's selector and command type, so the
 * state must be set before the dialog is built, and every factory sets it.
 */
package ch.peldenia.designer.design.family.navigation.link;

import ch.peldenia.designer.core.model.design.family.actions.ActionPriority;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyPushAction;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.actions.properties.border.builder.BorderDialogBuilder;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.designer.design.family.navigation.horizontal.style.HorizontalNavigation;

import com.google.inject.Inject;

/**
 * 
 * Enables the user to style the border of the current navigation state.
 *
 */

public class NavigationLinkBorderAction 
extends AbstractUndoCommandAction
implements
        IPropertyDialogAction {

  /**
   * The link state to style: it supplies both the CSS selector and the command type that addTo
   * passes to BorderDialogBuilder.
   */
  private HorizontalNavigation fState;

  /**
   * The active item is built inline rather than through a helper because it carries a tooltip of
   * its own.
   */
  public static IDesignFamilyPushAction createActive() {
    
    NavigationLinkBorderAction action = Registry.createObjectByGuice( NavigationLinkBorderAction.class );
    
    action.setState(HorizontalNavigation.activeItem)
    .setLabel( "Rahmen" )
    .setToolTip( "Aktives Element" )
    .setImage( IconLoader.createIconDefWithTransparency("border/border.svg") )
    ;
    
    return action;
  }

  /**
   * The sub and sub-sub factories reuse the same two helpers, so only the constant differs between
   * levels, e.g. createSubNavHover yields state subNavHover with the hover tooltip.
   */
  public static IDesignFamilyPushAction createHover() {
    return createHover( HorizontalNavigation.hover );
  }

  public static IDesignFamilyPushAction createNormal() {
    return createNormal( HorizontalNavigation.normal );
  }
 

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

    NavigationLinkBorderAction action = Registry.createObjectByGuice( NavigationLinkBorderAction.class );
    
    action.setState(theState)
          .setLabel( "Rahmen" )
          .setToolTip( "Link Maus-over anpassen" )
          .setImage( IconLoader.createIconDefWithTransparency("border/border.svg") )
          ;
    
    return action;

  }

  
  /**
   * Same as createHover except for the tooltip text.
   */
  private static IDesignFamilyPushAction createNormal(HorizontalNavigation theState) {
    
    NavigationLinkBorderAction action = Registry.createObjectByGuice( NavigationLinkBorderAction.class );
    
    action.setState(theState)
    .setLabel( "Rahmen" )
    .setToolTip( "Navigation anpassen" )
    .setImage( IconLoader.createIconDefWithTransparency("border/border.svg") )
    ;
    
    return action;
  }
  

  @Inject
  public NavigationLinkBorderAction( final IProjectService theProjectService, final IUndoService theUndoService ) {
    super( theProjectService, theUndoService );
  }

  @Override
  public void addTo( final IPropertyGroupAddableAdapter theSetup ) {
    
    // One setting is added for the state's selector, configured with full(), and registered with
    // the model root under the state's command type, so selector and command always belong to the
    // same state.
    BorderDialogBuilder.create()
            .addSetting( fState.getSelector() )
                .full()
            .addToPropertyDSL( theSetup, getModelRoot(), fState.getCommandType() )
            ;
          
  }

  @Override
  public void execute() {
   
  }

  /**
   * Tab index 2, together with the minor priority below, differs from the font actions, which use
   * index 0.
   */
  @Override
  public int getTabIndex() {
    return 2;
  }

  @Override
  public ActionPriority getPriority() {
    return ActionPriority.minor;
  }

  /**
   * Returns this so the call chains into the inherited label, tooltip and image setters.
   */
  private NavigationLinkBorderAction setState(HorizontalNavigation theState) {
    fState = theState;
    return this;
  }
}
