/*
 * Produces a fixed sample HTML list for the vertical navigation, showing only the levels whose
 * display flags are set in the current project's variable store. levelOneDiv reads the three flags
 * and opens the lists from the outermost visible level inward. It then closes them from the
 * innermost outward, so a deeper list nests inside the still-open last item of the level above. A
 * visible level with no visible parent also gets the mainNav class, so the topmost list shown
 * always carries it.
 */
package ch.peldenia.designer.design.family.navigation.vertical.html;

import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.variable.IVariableName;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.design.family.commands.util.VariableNames;
import ch.peldenia.designer.generator.instructions.ICodeFragment;

/**
 * 
 * Reacts on the visibility settings of the different levels of navigation 
 * and builds separeted main - sub - subsub navigation div's.
 * This version writes the listed Links directly into the file. 
 *
 */

public class VerticalNavCodeFragmentDemo implements ICodeFragment {
  
  public VerticalNavCodeFragmentDemo() {
    
  }
  
  @Override
  public String getCode() {
    
    // The project is fetched on each call, so the sample follows flag changes without rebuilding
    // the fragment.
    IModelRoot modelRoot = Registry.getSingleton( IProjectService.class ).getCurrentProject();
    
    return levelOneDiv(modelRoot);
    
  }

  /**
   * Returns false regardless of the flags; with all three off, getCode yields an empty string.
   */
  @Override
  public boolean isEmpty() {
    return false;
  }
  
  // private methods 
  
  private boolean getLevelDisplay(IModelRoot theModelRoot, IVariableName theName) {
   
    // A flag missing from the store counts as hidden.
    Boolean value = theModelRoot.getVariableStore().getValue(theName);
    
    return value != null ? value.booleanValue() : false;
  }
  
  private String levelOneDiv(IModelRoot theModelRoot) {
    
    boolean displayLevelOne = getLevelDisplay(theModelRoot, VariableNames.sNavigationVerticalLevel1Display);
    boolean displayLevelTwo = getLevelDisplay(theModelRoot, VariableNames.sNavigationVerticalLevel2Display);
    boolean displayLevelThree = getLevelDisplay(theModelRoot, VariableNames.sNavigationVerticalLevel3Display);
    
    StringBuilder sb = new StringBuilder();
    
    if (displayLevelOne) {
      sb.append("<ul class=\"mainNav\">");
      
      sb.append("<li><a href=\"#\" target=\"_self\">Startseite</a>"); // Start of the main Navigation List element
      sb.append("</li>");
      sb.append("<li><a href=\"#\" target=\"_self\">Seite 1</a>");
      sb.append("</li>");
      // The "Seite 2" item is left open so that level two or three can nest inside it; the final
      // block closes it.
      sb.append("<li><a href=\"#\" target=\"_self\">Seite 2</a>");
      
    }
    
    if (displayLevelTwo){
      sb.append("<ul class=\"subNav");
      
      // Level two becomes the top list when level one is hidden, e.g. flags false, true, true give
      // the subNav mainNav list, with the sub-sub list inside its active item.
      if( ! displayLevelOne ) {
        sb.append(" mainNav");
      }
      
      sb.append("\">");
      sb.append("<li class=\"activeItem\">"); // Start of the active page
      sb.append("<a class=\"activeLink\" href=\"#\" target=\"_self\">Unterseite Eins</a>");
      
    }
    
    if (displayLevelThree){
      sb.append("<ul class=\"subSubNav");
      // This list takes mainNav only when both upper levels are hidden.
      if (! displayLevelOne && ! displayLevelTwo){
        sb.append(" mainNav");
      }
      sb.append("\">");
      
      sb.append("<li><a href=\"#\" target=\"_self\">Unterunterseite Eins</a></li>");
      sb.append("<li><a href=\"#\" target=\"_self\">Unterunterseite Zwei</a></li>");
      sb.append("<li><a href=\"#\" target=\"_self\">Unterunterseite Drei</a></li>");
      
      sb.append("</ul>");
    }
    
    // We have to check the level 2 again, to get the closing-tags right.
    
    if (displayLevelTwo){
        // Closes the active item opened above, and only after any sub-sub list has been written
        // inside it.
        sb.append("</li>"); // End of the Active Page only, if displayLevelTwo is true.
      
        sb.append("<li>");
        sb.append("<a href=\"#\" target=\"_self\">Unterseite Zwei</a>");
        sb.append("</li>");
      
        sb.append("<li>");
        sb.append("<a href=\"#\" target=\"_self\">Unterseite Drei</a>");
        sb.append("</li>");
      
        sb.append("<li>");
        sb.append("<a href=\"#\" target=\"_self\">Unterseite Vier</a>");
        sb.append("</li>");
      
        sb.append("<li>");
        sb.append("<a href=\"#\" target=\"_self\">Unterseite F\u00fcnf</a>");
        sb.append("</li>");
        
        sb.append("</ul>");
      
    }
    
    // Runs last so that the "Seite 2" item and the main list close around everything nested above.
    if (displayLevelOne){
      sb.append("</li>"); // end of the "Seite 2" list element, if level 1 is true.
      
      sb.append("<li><a href=\"#\" target=\"_self\">Seite 3</a></li>");
      sb.append("<li><a href=\"#\" target=\"_self\">Seite 4</a></li>");
      sb.append("<li><a href=\"#\" target=\"_self\">Seite 5</a></li>");
      
      sb.append("</ul>");
    }
    
  
    
    return sb.toString();
  }
   
    
}
