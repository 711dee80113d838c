/*
 * Base for named export variables. The name given at construction is fixed, and it serves as both
 * the variable name and the string form.
 */
package ch.peldenia.designer.core.export.variable;

public abstract class AbstractVariable implements IVariable{
  private final String fVarName;
  
  
  public AbstractVariable(final String id){
    fVarName = id;
  }
  
  /* (non-Javadoc)
   * @see ch.peldenia.designer.core.export.variable.IVariable#getVariableName()
   */
  public String getVariableName() {
    return fVarName;
  }

  public String toString(){
    return fVarName;
  }

}
