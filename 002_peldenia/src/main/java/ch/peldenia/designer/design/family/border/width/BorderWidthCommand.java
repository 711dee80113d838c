/*
 * Sets the width of one border property for a CSS selector in the common stage of the CSS model,
 * as an undoable command declared with margin dependencies. execute reads the current size through
 * getValueObject and writes the new size into the value object of the selector's block. It returns
 * a command holding the old size, so running that one restores it. getCurrentSize and
 * getValueObject read the same value for callers.
 */
package ch.peldenia.designer.design.family.border.width;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.values.BorderWidthValue;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

/**
 * Stellt die Randdicke verschiedener Typen ein
 */
public final class BorderWidthCommand extends PersistentCommand {
  private ISize fWidth;
  private ISelector fSelector;
  /**
   * Transient, so only fPropertyName is kept through Java serialization; getProperty rebuilds the
   * enum from it.
   */
  private transient CSSProperty fProperty;
  private String fPropertyName;
  
  //------------------------------------------------------------------ STATIC
  
  
  /**
   * @param model
   * @param selector 
   * @param property   Randelement
   * 
   * @return    CSS Grösse des Randelements
   */
  public static  ISize getCurrentSize(ICSSModel model, ISelector selector, CSSProperty property) {
    // Unwraps the size from the value object that getValueObject returns.
    return getValueObject(model, selector, property).getValue();
  }
  
  
  /**
   * @param model
   * @param selector
   * @param property
   * 
   * @return     Wert der Randdicke
   */
  public static BorderWidthValue getValueObject(ICSSModel model, ISelector selector, CSSProperty property) {
    // The cast throws ClassCastException if the property does not hold a BorderWidthValue.
    return (BorderWidthValue) model.getValue(CSSStage.common, selector, property);
  }
  
  
  
  
  //-----------------------------------------------------------------------
  
  /**
   * @param modelRoot
   * @param type
   * @param selector
   * @param property       Randelement 
   * @param borderWidth
   */
  public BorderWidthCommand(IModelRoot modelRoot, ICommandType type, ISelector selector, CSSProperty property, ISize borderWidth) {
    super(modelRoot, type, Dependencies.margin);
    fProperty = property;
    // The property must not be null, since its name is taken here.
    fPropertyName = fProperty.name();
    this.fWidth = borderWidth;
    this.fSelector = selector;
  }
  
  
  /**
   * Standard Konstruktor
   */
  protected BorderWidthCommand() {
    // Leaves model, type, selector, property and width unset.
    super(null, null, null);
  }
  
  
  @Override
  public PersistentCommand execute() {
    
    BorderWidthValue valueObject = getValueObject(getCSSModel(), fSelector, getProperty());
    // Captured before setValue replaces the size; it becomes the width of the returned command.
    ISize oldValue = valueObject.getValue();
    this.setValue();
    return new BorderWidthCommand(getModelContext(), getCommandType(), fSelector, getProperty(), oldValue);
  }

  
  private CSSProperty getProperty() {
    if (fProperty == null) {
       // Null after deserialization; valueOf throws IllegalArgumentException for a name that
       // matches no constant.
       fProperty = CSSProperty.valueOf(fPropertyName);
    }
    return fProperty;
  }
  
  
  private void setValue() {
    
    ICSSModel model = getCSSModel();
    
    // Writes through the block's value object with setSize, not through the object that
    // getValueObject read in execute.
    BorderWidthValue widthobj = (BorderWidthValue) model.getBlock(CSSStage.common, fSelector).getValueObject(getProperty());
    widthobj.setSize(fWidth);
    
    
  }
  

}
