/*
 * Sets the color of one border side property for a CSS selector in the common stage of the model's
 * CSS model, as an undoable command. execute reads the current color and writes the new one into
 * the same value object. It returns a command of the same type holding the old color, so executing
 * that one reverts the change. The static getters read the same value for callers.
 */
package ch.peldenia.designer.design.family.border.color;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.values.ColorValue;
import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

/**
 * Ändert die Farbe einer Rahmenkomponente
 * 
 */
public final class BorderColorCommand extends PersistentCommand {
  private CSSColor fNewValue;
  private ISelector fSelector;
  /**
   * Transient, so Java serialization drops it. fBorderSideName keeps the enum name, and
   * getProperty rebuilds the constant from it on first use.
   */
  private transient CSSProperty fBorderSide;
  private String fBorderSideName;

  //------------------------------------------------------------------ STATIC


  /**
   *
   * @param cssModel
   * @param selector
   * @param property
   * @return    Farbeigenschaft
   */
  public static ColorValue getColorValue(ICSSModel cssModel, ISelector selector, CSSProperty property) {
    return (ColorValue) cssModel.getValue(CSSStage.common, selector, property);
  }





  /**
   *
   * @param model
   * @param selector
   * @param property
   * @return    Farbe
   */
  public static CSSColor getCurrentColor(IModelRoot model, ISelector selector, CSSProperty property) {
    ColorValue colorValue = getColorValue(model.getCSSModel(), selector, property );
    return colorValue.getColor();
  }



  //-----------------------------------------------------------------------


  /**
   * Konstruktor
   *
   * @param modelContext
   * @param type
   * @param selector     für Border Side Componente
   * @param newValue
   * @param borderSide
   */
  public BorderColorCommand(IModelRoot modelContext, ICommandType type,
      ISelector selector,
      CSSColor newValue, CSSProperty borderSide) {
    super(modelContext, type, Dependencies.none);
    fSelector = selector;
    this.fNewValue = newValue;
    this.fBorderSide = borderSide;
    // borderSide must not be null; its name is the part that is kept through serialization.
    this.fBorderSideName = borderSide.name();

  }


  /**
   * Standard Konstruktor
   */
  protected BorderColorCommand() {
    // Leaves model context, type, selector, color and side unset.
    super(null, null, null);
  }


  /**
   * Ausführen des Kommandos
   */
  @Override
  public PersistentCommand execute() {
    // The old color must be read before setValue overwrites it; it becomes the color of the
    // inverse command.
    ColorValue colorValue = getColorValue(getModelContext().getCSSModel(), fSelector, getProperty() );
    CSSColor oldColor = colorValue.getColor();
    setValue(fNewValue);
    // Passes getProperty() so the inverse command gets both the constant and its name.
    return new BorderColorCommand(getModelContext(), getCommandType(), fSelector, oldColor, getProperty());
  }


  private CSSProperty getProperty() {
    // Null after deserialization; valueOf throws IllegalArgumentException if the stored name
    // matches no constant.
    if (fBorderSide == null) {
      fBorderSide = CSSProperty.valueOf(fBorderSideName);
    }
    return fBorderSide;
  }


  private void setValue(CSSColor color) {
    // Looks the value object up again instead of reusing the one read in execute. The cast throws
    // ClassCastException if the property does not hold a ColorValue.
    ColorValue colorValue = (ColorValue)getCSSModel().getValue(CSSStage.common, fSelector, getProperty());
    colorValue.setColor(color);
  }

}
