package ch.peldenia.designer.design.family.navigation.horizontal.style;

import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.commands.util.Selectors;

/**
 * 
 * Enumeration is used to store all Command Types for the horizontal Navigation properties and 
 * connect them with the corresponding Selector.
 * the enumeration is used by their correspondig Actions and the style template to select the types.
 * 
 */

public enum HorizontalNavigation {
  
  // MainNavigation
  
  normal  (
          CommandTypes.sNavigationHorizontalLevel1Normal, 
          Selectors.sHorizontalMainNavLink
          ),
  
  /**
   * Levels two and three repeat the level-one pattern with their own command type and selector.
   */
  subNavNormal (
          CommandTypes.sNavigationHorizontalLevel2Normal, 
          Selectors.sHorizontalSubNavLink
          ),
    
  subSubNavNormal (
          CommandTypes.sNavigationHorizontalLevel3Normal, 
          Selectors.sHorizontalSubSubNavLink
          ),
  
  hover (
          CommandTypes.sNavigationHorizontalLevel1Hover,      
          Selectors.sHorizontalMainNavHover
          ),
 
  subNavHover (
          CommandTypes.sNavigationHorizontalLevel2Hover,
          Selectors.sHorizontalSubNavHover
          ),
   
  subSubNavHover (
          CommandTypes.sNavigationHorizontalLevel3Hover,
          Selectors.sHorizontalSubSubNavHover
          ),
  
  activeItem (
          CommandTypes.sNavigationHorizontalActiveItem,
          Selectors.sHorizontalActiveItem
          )
  ;
 
  /**
   * Each constant pairs one command type with one selector, so every action reading both keeps the
   * style command and its CSS rule matched.
   */
  private final ISelector fSelector;
  private final ICommandType fCommandType;
  
  /**
   * Arguments come in the same order as in the constant declarations: command type first, then
   * selector.
   */
  private HorizontalNavigation( ICommandType theCmdType, ISelector theSelector) {
    fCommandType = theCmdType;
    fSelector = theSelector ;
  }

  public ICommandType getCommandType() {
    return fCommandType;
  }

  public ISelector getSelector() {
    return fSelector;
  }
  
}
