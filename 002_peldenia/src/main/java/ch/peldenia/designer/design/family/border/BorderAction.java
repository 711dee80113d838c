/*
 * Property-dialog action for border settings, placed on a chosen dialog tab. create builds it
 * through Guice so the project and undo services are injected. It then stores the tab index, base
 * command type and CSS selector, and sets label, tooltip and icon. When the dialog calls addTo, a
 * BorderDialogBuilder receives the selector, is switched to its full settings and adds them to the
 * setup together with the model root and base type.
 */
package ch.peldenia.designer.design.family.border;

import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.actions.properties.border.builder.BorderDialogBuilder;
import ch.peldenia.designer.design.family.icons.IconLoader;

import com.google.inject.Inject;

public class BorderAction extends AbstractUndoCommandAction implements IPropertyDialogAction {
  
  /**
   * CSS selector whose border settings are edited. It is passed to the builder in addTo.
   */
  private ISelector fSelector;
  /**
   * Command type handed to the builder along with the model root when properties are added.
   */
  private ICommandType fBaseType;
  private int fTabIndex;

  //------------------------------------------------------------------ STATIC
  
  
  /**
   * 
   * @param tabIndex
   * @param baseType
   * @param selector
   * 
   * @return  Action mit allen Parametern für den Rahmen
   */
  public static IDesignFamilyAction create(int tabIndex, ICommandType baseType, ISelector selector) {
    
    // Created through Guice so that the injected constructor gets the project and undo services.
    BorderAction action = Registry.createObjectByGuice(BorderAction.class);
    // The private setters return this, so they chain with the inherited label, tooltip and image
    // setters. All three fields are set here only.
    action.setTabIndex(tabIndex)
    .setBaseCommandType(baseType)
    .setSelector(selector)
    .setLabel("Rahmen")
    .setToolTip("Einstellungen zu den Rahmen")
    .setImage(IconLoader.createIconDefWithTransparency("page/border.svg"));
    
    return action;
        
  }

  
  
  //-----------------------------------------------------------------------

  
  
  @Inject
  public BorderAction(IProjectService projectService, IUndoService undoService) {
    super(projectService, undoService);
  }



  @Override
  public void addTo(IPropertyGroupAddableAdapter setup) {
    // full() picks the complete border setting set before it is added to the property setup.
    BorderDialogBuilder.create()
    .addSetting(fSelector)
    .full()
    .addToPropertyDSL(setup, this.getModelRoot(), fBaseType);
  }

  /**
   * Empty: the border changes come from the properties added in addTo.
   */
  @Override
  public void execute() {

  }


  @Override
  public int getTabIndex() {
    return fTabIndex;
  }
  
  
  private BorderAction setBaseCommandType(ICommandType baseType) {
    this.fBaseType = baseType;
    return this;
  }
  
  
  private BorderAction setSelector(ISelector selector) {
    this.fSelector = selector;
    return this;
  }
  
  
  private BorderAction setTabIndex(int tabIndex) {
    this.fTabIndex = tabIndex;
    return this;
  }
  
  
}
