/*
 * Stores export variables once per key in a hash map and offers lookup by key or by name, plus
 * filtered views of the colour and image variables. A fixed side-picture image variable is kept
 * outside the map.
 */
package ch.peldenia.designer.core.export.variable;

import ch.peldenia.image.impl.ImageIdFactory;
import ch.peldenia.util.collection.FilteredIterator;
import ch.peldenia.util.collection.IPredicate;

import java.util.HashMap;
import java.util.Map;

public final class VariableStore  {
  private final Map<IVariableKey, IVariable> fVariables = new HashMap<IVariableKey, IVariable>();
  private final ImageVariable fSidePic;
  private static final String SIDE_PIC_ID = "sidePic";

  
  public VariableStore(){
    fSidePic = new ImageVariable(SIDE_PIC_ID,ImageIdFactory.createString(SIDE_PIC_ID));
  }
  
  
  /**
   * Silently ignores a key that is already present, so the first variable added under a key wins,
   * and ignores null variables.
   */
  public void addVariable(final IVariableKey key, final IVariable variable){
    if (fVariables.containsKey(key)) return;
    if(variable == null) return;
    fVariables.put(key, variable);
  }
  
  
  /**
   * Scans every stored variable for an exact getVariableName() match; the side picture is not in
   * the map, so it is never matched here.
   */
  public boolean containsVariableWithFreemarkerName(final String imageName) {
    for (final IVariable variable : fVariables.values()) {
      if(variable.getVariableName().equals(imageName))return true;
    }
    return false;
  }
  
  
  public Iterable<IVariable> getColorVariables(){
    final IPredicate<IVariable> predicate = new IPredicate<IVariable>() {
      public boolean evaluate(final IVariable object) {
        return object instanceof ColorVariable;
      }
    };
    // Filters the map's values by type, in no fixed HashMap order.
    return FilteredIterator.create(predicate, fVariables.values().iterator());
  }
  
  
  public Iterable<IVariable> getImageVariables(){
    final IPredicate<IVariable> predicate = new IPredicate<IVariable>() {
      public boolean evaluate(final IVariable object) {
        return object instanceof ImageVariable;
      }
    };
    return FilteredIterator.create(predicate, fVariables.values().iterator()); 
  }
  
  public ImageVariable getSidePic(){
    return fSidePic;
  }
  
  
  public IVariable getVariable(final IVariableKey key) {
    return fVariables.get(key);
  }
  
}
