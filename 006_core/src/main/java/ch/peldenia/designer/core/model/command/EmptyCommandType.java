/*
 * Command type that matches only other empty command types. Every instance equals every other
 * instance, all instances share one constant hash code, and contains is plain equality.
 */
package ch.peldenia.designer.core.model.command;

public class EmptyCommandType implements ICommandType {

  public boolean contains(final ICommandType type) {
    return this.equals(type);
  }

  public ICommandType copy() {
    return new EmptyCommandType();
  }

  public boolean equals(final Object object) {
    if(object instanceof EmptyCommandType) return true;
    return false;
  }

  public int hashCode() {
    int result = 1;
    result *= 6397;
    return result;
  }
  
}
