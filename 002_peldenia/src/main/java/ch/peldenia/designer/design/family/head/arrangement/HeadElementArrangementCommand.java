/*
 * Holds a persistent command that reorders the children of the head parent element in the HTML
 * model. Running it returns a new command that carries the order found before the change, so
 * running that result puts the earlier order back.
 */
package ch.peldenia.designer.design.family.head.arrangement;

import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

public class HeadElementArrangementCommand extends PersistentCommand {
  /**
   * Child ids in the order to apply; the array reference is stored without copying.
   */
  private String[] fArrangement;

  

  /**
   * Reads the current child order under the same selector that execute changes, which makes it a
   * source for an arrangement.
   */
  public static String[] getCurrentOrdering(IModelRoot modelContext) {
    return modelContext.getHTMLModel().getChildren(HeadElements.PARENT_SELECTOR);
  }
  
  public HeadElementArrangementCommand(
      IModelRoot modelContext,
      String[] arrangement
      ) {
    super(
        modelContext, 
        CommandTypes.sHeaderElementArrangment, 
        Dependencies.none);
    // This is the order applied by execute.
    this.fArrangement = arrangement;
  }

  protected HeadElementArrangementCommand() {
    super(null,null,null);
  }

  @Override
  public PersistentCommand execute() {
    // changeOrder returns an ordering that becomes the arrangement of the returned command. If
    // children a,b,c are rearranged to c,a,b and a,b,c comes back, running the returned command
    // restores a,b,c.
    String[] previousIdOrdering = getHTMLModel().changeOrder(HeadElements.PARENT_SELECTOR, fArrangement);
    return new HeadElementArrangementCommand(
       getModelContext(),
       previousIdOrdering
       );
  }

}
