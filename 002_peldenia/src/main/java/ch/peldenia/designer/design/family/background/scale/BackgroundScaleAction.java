/*
 * Property-dialog action that puts the SVG scale setting for illustrations onto a given dialog
 * tab. create builds it through Guice, which supplies the project and undo services, then sets the
 * tab index, illustrations, icon and texts. The dialog calls addTo, which hands the setup, the
 * model root and the illustrations to ImagePropertiesBuilder and asks it for the scale property.
 * execute is empty, so the action contributes only through addTo.
 */
package ch.peldenia.designer.design.family.background.scale;

import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.background.Illustrations;
import ch.peldenia.designer.design.family.background.ImagePropertiesBuilder;
import ch.peldenia.designer.design.family.icons.IconLoader;

import com.google.inject.Inject;

public class BackgroundScaleAction extends AbstractUndoCommandAction implements IPropertyDialogAction {
  
  /**
   * Set only by create, and needed by addTo. An instance made any other way keeps it null.
   */
  private Illustrations fIllustrations;
  private int fTabIndex;

  //------------------------------------------------------------------ STATIC
  
  
  /**
   *
   * @param illustrations
   * @param tabIndex
   * @return    Action für den Skalierungsfaktor
   */
  public static BackgroundScaleAction create(
      Illustrations illustrations, 
      int tabIndex) {
    
    // Created through Guice so that the injected constructor gets the project and undo services.
    BackgroundScaleAction action = Registry.createObjectByGuice(BackgroundScaleAction.class);
    // setTabIndex and setIllustrations return this action, so the inherited setters can follow in
    // one chain. They are private, so create is the only place that sets these fields.
    action.setTabIndex(tabIndex).setIllustrations(illustrations)
    .setImage(IconLoader.createIconDefWithTransparency("background/scale.svg"))
    .setLabel("Skalierung für SVG Bilder")
    .setToolTip("Skalierungsfaktor für die Konvertierung des SVG in eine Rastergrafik")
    .setToolTipTitle("Skalierung für SVG Bilder");
    
    return action;
    
  }

  
  
  //-----------------------------------------------------------------------

  
  
  @Inject
  public BackgroundScaleAction(IProjectService projectService, 
      IUndoService undoService) {
    super(projectService, undoService);
  }



  @Override
  public void addTo(IPropertyGroupAddableAdapter setup) {
    
    // The builder is given the dialog setup, the model root and the illustrations it should edit.
    ImagePropertiesBuilder imb = 
        ImagePropertiesBuilder.setUp(
            setup, 
            this.getModelRoot(),
            this.fIllustrations);
    
    // Adds the scale entry to the property group that the builder set up.
    imb.scale();
    
  }

  /**
   * Intentionally empty: this action does its work through the property group built in addTo.
   */
  @Override
  public void execute() {

  }


  @Override
  public int getTabIndex() {
    // Value passed to create, which tells the dialog on which tab this action's properties appear.
    return fTabIndex;
  }
  
  
  
  //------------------------------------------------- SETTER
  
  
  private BackgroundScaleAction setIllustrations(Illustrations illustrations) {
    this.fIllustrations = illustrations;
    return this;    
  }
  
  
  private BackgroundScaleAction setTabIndex(int tabIndex) {
    this.fTabIndex = tabIndex;
    return this;
  }
  
  
}
