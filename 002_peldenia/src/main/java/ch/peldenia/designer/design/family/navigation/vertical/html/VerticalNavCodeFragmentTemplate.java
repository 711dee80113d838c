/*
 * Generates FreeMarker markup for the vertical navigation: three macro definitions, one per level,
 * followed by a single call to the macro of the topmost visible level. getCode first stores the
 * three display flags from the current project in fields. The append methods read those fields, so
 * they must run after the flags are set. Each macro lists its level's page items and, for items on
 * the active path, inserts the call of the next visible deeper macro, which builds the nesting. A
 * level whose parents are all hidden also gets the mainNav class.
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
 * and build the Freemarker macro 's to be inserted in the code template.
 * 
 */

public class VerticalNavCodeFragmentTemplate implements ICodeFragment {

  /**
   * Working state filled at the start of each getCode call; the values have no meaning before that
   * call.
   */
  private boolean fIsLevel1Visible;
  private boolean fIsLevel2Visible;
  private boolean fIsLevel3Visible;

  public VerticalNavCodeFragmentTemplate() {

  }

  @Override
  public String getCode() {

    IModelRoot modelRoot = Registry.getSingleton(IProjectService.class).getCurrentProject();

    fIsLevel1Visible = getLevelDisplay(modelRoot, VariableNames.sNavigationVerticalLevel1Display);
    fIsLevel2Visible = getLevelDisplay(modelRoot, VariableNames.sNavigationVerticalLevel2Display);
    fIsLevel3Visible = getLevelDisplay(modelRoot, VariableNames.sNavigationVerticalLevel3Display);

    StringBuilder sb = new StringBuilder();
    // Every macro is defined whatever the flags are; only the calls inside the macros and the call
    // below decide which ones run.
    appendMainNavMacro(sb);
    appendSubNavMacro(sb);
    appendSubSubNavMacro(sb);

    // insert the Calls of the macros

    if (fIsLevel1Visible) {
      sb.append("<@mainNav />");
    } else if (fIsLevel2Visible) {
      sb.append("<@subNav />");
    } else if (fIsLevel3Visible) {
      sb.append("<@subSubNav />");
    }

    return sb.toString();

  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  // private methods

  private void appendMainNavMacro(StringBuilder sb) {

    // Skips level two when it is hidden, e.g. flags true, false, true make mainNav call subSubNav
    // directly.
    if (fIsLevel2Visible) {
      createMacro(sb, "mainNav", "mainNavigation", "mainNav", "<@subNav />");
    } else if (fIsLevel3Visible) {
      createMacro(sb, "mainNav", "mainNavigation", "mainNav", "<@subSubNav />");
    } else {
      createMacro(sb, "mainNav", "mainNavigation", "mainNav", "");
    }
    sb.append("\n\n");
  }

  private void appendSubNavMacro(StringBuilder sb) {
    String cssClass;

    cssClass = (fIsLevel1Visible) ? "subNav" : "subNav mainNav";

    if (fIsLevel3Visible) {
      createMacro(sb, "subNav", "subNavList", cssClass, "<@subSubNav />");
    } else {
      createMacro(sb, "subNav", "subNavList", cssClass, "");
    }

    sb.append("\n\n");
  }

  private void appendSubSubNavMacro(StringBuilder sb) {
    String cssClass;

    // Gives "subSubNav mainNav" only when both upper levels are hidden.
    cssClass = (fIsLevel1Visible || fIsLevel2Visible) ? "subSubNav" : "subSubNav mainNav";
    createMacro(sb, "subSubNav", "subSubNavList", cssClass, "");
    sb.append("\n\n");
  }

  private void createMacro(StringBuilder sb, String name, String parameterName, String cssClass,
          String subMacroCall) {

    // E.g. parameterName subNavList gives the expression page.subNavList, which the #if checks for
    // content and the #list iterates.
    String macroContent = new StringBuilder("page.").append(parameterName).toString();

    // An empty or missing list produces no ul at all; items off the active path get a plain link
    // with no class and no nested list.
    sb.append("<#macro ")
            .append(name)
            .append(">")
            .append("<#if ").append(macroContent)
            .append("?has_content >\n")
            .append("<ul class=\"").append(cssClass).append("\">\n")
            .append("<#list ")
            .append(macroContent).append(" as navItem>\n")
            // items on the active path get the nested submenu
            .append("<#if navItem.pathItemActive>\n")
            .append("<li<#if navItem.active> class=\"activeItem\"</#if>>")
            .append("<a <#if navItem.active>class=\"activeLink\"</#if> href=\"${navItem.url}\" target=\"${navItem.target}\">${navItem.name}</a>\n")
            .append(subMacroCall) // inserts the macro for the next submenu
            .append("</li>\n")
            .append("<#else>\n") // item is not on the active path, no submenu
            .append("<li>")
            .append("<a href=\"${navItem.url}\" target=\"${navItem.target}\">${navItem.name}</a>")
            .append("</li>\n")
            .append("</#if>\n")
            .append("</#list>\n")
            .append("</ul>\n")
            .append("</#if>\n")
            .append("</#macro>");
  }

  private boolean getLevelDisplay(IModelRoot theModelRoot, IVariableName theName) {

    // An absent flag is treated as hidden.
    Boolean value = theModelRoot.getVariableStore().getValue(theName);

    return value != null ? value.booleanValue() : false;
  }
}
