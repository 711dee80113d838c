/*
 * Export variable that carries a CSS color. The color is null until setColor is called, and
 * visitors receive this variable through the ColorVariable overload of visit.
 */
package ch.peldenia.designer.core.export.variable;

import ch.peldenia.css.properties.values.util.CSSColor;

public final class ColorVariable extends AbstractVariable  {
  private CSSColor fColor;


  public ColorVariable(final String variableName){
    super(variableName);
  }
  
  
  public void accept(final IVariableVisitor visitor) {
      visitor.visit(this);
  }

  public CSSColor getColor(){
    return fColor;
  }
  
  public void setColor(final CSSColor color){
    fColor = color;
  }

  
}
