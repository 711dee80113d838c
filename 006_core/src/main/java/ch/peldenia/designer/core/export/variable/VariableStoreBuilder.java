/*
 * Builds a VariableStore from builder calls. Colors are stored under a CSSvariableKey made from
 * the selector and property. Images are wrapped in a new ImageVariable and stored under the
 * caller's key. Callers fill the builder and then take the result from getStore.
 */
package ch.peldenia.designer.core.export.variable;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.export.PicSize;
import ch.peldenia.image.IImageId;

public final class VariableStoreBuilder implements IVariableStoreBuilder {
  private final VariableStore fStore;

  
  public VariableStoreBuilder(){
    fStore = new VariableStore();
  }
  
  
  public void addColor(final ISelector selector, final CSSProperty property, final ColorVariable colorVar) {
	final IVariableKey key = createKey(selector, property);
    fStore.addVariable(key, colorVar);
  }
  
  /**
   * The new variable is named after the image id string, so two images with the same id share a
   * name even under different keys. If the key is already present, the store discards the new
   * variable.
   */
  public void addImage(final IVariableKey key, final IImageId imageId, final String description, final boolean htmlEnabled, final boolean showInDesignDialog, final PicSize picSize){
    final ImageVariable imageVar = createVariable(imageId, description);
    imageVar.setShowInDesignDialog(showInDesignDialog);
    imageVar.setHTML(htmlEnabled);
    imageVar.setSize(picSize);
    fStore.addVariable(key,imageVar);
  }
  
  
  /**
   * Returns the store the builder keeps adding to, so later builder calls still change it.
   */
  public VariableStore getStore(){
    return fStore;
  }
  
  
  /**
   * Only resizes the store's built-in side picture; no variable is added to the map.
   */
  public void setSidePic(final PicSize size) {
    fStore.getSidePic().setSize(size);
  }
  
  
  private IVariableKey createKey(final ISelector selector, final CSSProperty property){
      return new CSSvariableKey(selector, property);
  }
  
  private ImageVariable createVariable(final IImageId imageId, final String description){
    final ImageVariable imageVariable = new ImageVariable(imageId.asString(), imageId);
    imageVariable.setDescription(description);
    return imageVariable;
  }
 
  
}
