/*
 * Builds a FreeMarker template for the horizontal navigation as nested ul lists whose items come
 * from page.rootItem and its children when the template is rendered. getCode first reads three
 * level-display flags from the current project's variable store into fields. generateNavigation
 * then appends the markup, emitting each level only inside its parent's li and only when the
 * parent level is emitted. A missing flag counts as false, so with level 1 unset the result is an
 * empty string.
 */
package ch.peldenia.designer.design.family.navigation.horizontal.html;

import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.variable.IVariableName;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.design.family.commands.util.VariableNames;
import ch.peldenia.designer.generator.instructions.ICodeFragment;

public class HorizontalNavCodeFragmentTemplate implements ICodeFragment {
	/**
	 * Overwritten by every getCode call before generateNavigation reads them, so no value carries
	 * over between calls.
	 */
	private boolean fIsLevel1Visible;
	private boolean fIsLevel2Visible;
	private boolean fIsLevel3Visible;

	@Override
	public String getCode() {
		final IModelRoot modelRoot = Registry.getSingleton(IProjectService.class).getCurrentProject();
		fIsLevel1Visible = getLevelDisplay(modelRoot, VariableNames.sNavigationHorizontalLevel1Display);
		fIsLevel2Visible = getLevelDisplay(modelRoot, VariableNames.sNavigationHorizontalLevel2Display);
		fIsLevel3Visible = getLevelDisplay(modelRoot, VariableNames.sNavigationHorizontalLevel3Display);

		final StringBuilder stringBuilder = new StringBuilder();

		generateNavigation(stringBuilder);

		return stringBuilder.toString();
	}

	public boolean isEmpty() {
		return false;
	}

	private void generateNavigation(final StringBuilder stringBuilder) {
		if (fIsLevel1Visible) {
			stringBuilder.append("<ul class=\"mainNav\">")//$NON-NLS-1$
					.append("<#list page.rootItem.children as navigationElement>") //$NON-NLS-1$
					.append("<li<#if navigationElement.pathItemActive> class=\"activeItem\"</#if>>") //$NON-NLS-1$
					.append("<a<#if navigationElement.pathItemActive> class=\"activeLink\"</#if> href=\"${navigationElement.url}\" target=\"${navigationElement.target}\">${navigationElement.name}</a>");//$NON-NLS-1$

			if (fIsLevel2Visible) {
				// The size check leaves out an empty subNav ul for items without children. For
				// example, with three top items of which one has children, only one subNav list is
				// rendered.
				stringBuilder.append("<#if (navigationElement.children?size > 0)>")//$NON-NLS-1$
						.append("<ul class=\"subNav\">")//$NON-NLS-1$
						.append("<#list navigationElement.children as subNavElement>")//$NON-NLS-1$
						.append("<li>")
						.append("<a href=\"${subNavElement.url}\" target=\"${subNavElement.target}\">${subNavElement.name}</a>");//$NON-NLS-1$
				if (fIsLevel3Visible) {
					stringBuilder.append("<#if (subNavElement.children?size > 0)>")//$NON-NLS-1$
							.append("<ul class=\"subSubNav\">")//$NON-NLS-1$
							.append("<#list subNavElement.children as subSubNavigationElement>")//$NON-NLS-1$
							.append("<li>")
							.append("<a href=\"${subSubNavigationElement.url}\" target=\"${subSubNavigationElement.target}\">${subSubNavigationElement.name}</a>")
							.append("</li>")
							.append("</#list>")
							.append("</ul>")
							.append("</#if>");
				}
				// Closes the subNav li, #list, ul and #if in reverse order of opening; it must
				// stay paired with the block opened above.
				stringBuilder.append("</li>")
						.append("</#list>")
						.append("</ul>")
						.append("</#if>");
			}
			// Ends each top-level li after any nested subNav, then closes the outer #list and the
			// mainNav ul.
			stringBuilder.append("</li>")
					.append("</#list>")
					.append("</ul>");
		}
	}

	/**
	 * A flag absent from the store comes back as null and is treated as hidden.
	 */
	private boolean getLevelDisplay(final IModelRoot aModelRoot, final IVariableName aVariableName) {
		final Boolean value = aModelRoot.getVariableStore().getValue(aVariableName);
		return value != null ? value : false;
	}
}
