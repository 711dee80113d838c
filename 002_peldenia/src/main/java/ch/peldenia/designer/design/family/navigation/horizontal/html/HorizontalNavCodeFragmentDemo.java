package ch.peldenia.designer.design.family.navigation.horizontal.html;

import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.variable.IVariableName;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.design.family.commands.util.VariableNames;
import ch.peldenia.designer.generator.instructions.ICodeFragment;

/**
 * Static preview markup with fixed sample pages. The class names mainNav, subNav, subSubNav,
 * activeItem and activeLink match HorizontalNavCodeFragmentTemplate, so the same styles apply to
 * both.
 */
public final class HorizontalNavCodeFragmentDemo implements ICodeFragment {
	@Override
	public String getCode() {
		// The current project is read on every call, so the preview follows visibility changes.
		final IModelRoot modelRoot = Registry.getSingleton(IProjectService.class).getCurrentProject();
		return levelOneDiv(modelRoot);
	}

	/**
	 * Returns false even when level 1 is hidden and getCode returns an empty string.
	 */
	public boolean isEmpty() {
		return false;
	}

	/**
	 * A missing variable counts as hidden.
	 */
	private boolean getLevelDisplay(final IModelRoot aModelRoot, final IVariableName aVariableName) {
		final Boolean value = aModelRoot.getVariableStore().getValue(aVariableName);
		return value != null ? value : false;
	}

	/**
	 * Each level is nested inside its parent's li and written only when its parent level is
	 * written. With level 1 hidden the result is an empty string. With level 1 on, level 2 off and
	 * level 3 on, only the six top items appear and no subSubNav is produced.
	 */
	private String levelOneDiv(final IModelRoot aModelRoot) {
		final boolean isLevel1Visible = getLevelDisplay(aModelRoot, VariableNames.sNavigationHorizontalLevel1Display);
		final boolean isLevel2Visible = getLevelDisplay(aModelRoot, VariableNames.sNavigationHorizontalLevel2Display);
		final boolean isLevel3Visible = getLevelDisplay(aModelRoot, VariableNames.sNavigationHorizontalLevel3Display);

		final StringBuilder sb = new StringBuilder();
		if (isLevel1Visible) {
			sb.append("<ul class=\"mainNav\">"); //$NON-NLS-1$
			sb.append("<li><a href=\"#\" target=\"_self\">Startseite</a>"); //$NON-NLS-1$
			sb.append("</li>"); //$NON-NLS-1$

			sb.append("<li><a href=\"#\" target=\"_self\">Seite 1</a>"); //$NON-NLS-1$
			if (isLevel2Visible) {
				sb.append("<ul class=\"subNav\">"); //$NON-NLS-1$
				sb.append("<li>"); //$NON-NLS-1$
				sb.append("<a href=\"#\" target=\"_self\">Unterseite 1</a>"); //$NON-NLS-1$
				if (isLevel3Visible) {
					sb.append("<ul class=\"subSubNav\">"); //$NON-NLS-1$
					sb.append("<li><a href=\"#\" target=\"_self\">Unterunterseite 1</a></li>"); //$NON-NLS-1$
					sb.append("</ul>"); //$NON-NLS-1$
				}
				sb.append("</li>"); //$NON-NLS-1$
				sb.append("<li>"); //$NON-NLS-1$
				sb.append("<a href=\"#\" target=\"_self\">Unterseite 2</a>"); //$NON-NLS-1$
				if (isLevel3Visible) {
					sb.append("<ul class=\"subSubNav\">"); //$NON-NLS-1$
					sb.append("<li><a href=\"#\" target=\"_self\">Unterunterseite 1</a></li>"); //$NON-NLS-1$
					sb.append("</ul>"); //$NON-NLS-1$
				}
				sb.append("</li>"); //$NON-NLS-1$
				sb.append("</ul>"); //$NON-NLS-1$
			}
			// Seite 1 is closed only after its submenu, so the nested ul stays inside its li.
			sb.append("</li>"); //$NON-NLS-1$

			// selected page item
			sb.append("<li class=\"activeItem\"><a class=\"activeLink\" href=\"#\" target=\"_self\">Seite 2</a>"); //$NON-NLS-1$
			if (isLevel2Visible) {
				sb.append("<ul class=\"subNav\">"); //$NON-NLS-1$
				sb.append("<li>"); //$NON-NLS-1$
				sb.append("<a href=\"#\" target=\"_self\">Unterseite Eins</a>"); //$NON-NLS-1$
				if (isLevel3Visible) {
					sb.append("<ul class=\"subSubNav\">"); //$NON-NLS-1$
					sb.append("<li><a href=\"#\" target=\"_self\">Unterunterseite Eins</a></li>"); //$NON-NLS-1$
					sb.append("<li><a href=\"#\" target=\"_self\">Unterunterseite Zwei</a></li>"); //$NON-NLS-1$
					sb.append("<li><a href=\"#\" target=\"_self\">Unterunterseite Drei</a></li>"); //$NON-NLS-1$
					sb.append("</ul>"); //$NON-NLS-1$
				}
				sb.append("</li>"); //$NON-NLS-1$
				sb.append("<li>"); //$NON-NLS-1$
				sb.append("<a href=\"#\" target=\"_self\">Unterseite Zwei</a>"); //$NON-NLS-1$
				sb.append("</li>"); //$NON-NLS-1$
				sb.append("<li>"); //$NON-NLS-1$
				sb.append("<a href=\"#\" target=\"_self\">Unterseite Drei</a>"); //$NON-NLS-1$
				sb.append("</li>"); //$NON-NLS-1$
				sb.append("<li>"); //$NON-NLS-1$
				sb.append("<a href=\"#\" target=\"_self\">Unterseite Vier</a>"); //$NON-NLS-1$
				sb.append("</li>"); //$NON-NLS-1$
				sb.append("<li>"); //$NON-NLS-1$
				sb.append("<a href=\"#\" target=\"_self\">Unterseite Fünf</a>"); //$NON-NLS-1$
				if (isLevel3Visible) {
					sb.append("<ul class=\"subSubNav\">"); //$NON-NLS-1$
					sb.append("<li><a href=\"#\" target=\"_self\">Unterseite Eins</a></li>"); //$NON-NLS-1$
					sb.append("</ul>"); //$NON-NLS-1$
				}
				sb.append("</li>"); //$NON-NLS-1$
				sb.append("</ul>"); //$NON-NLS-1$
			}
			sb.append("</li>"); //$NON-NLS-1$
			sb.append("<li><a href=\"#\" target=\"_self\">Seite 3</a></li>"); //$NON-NLS-1$
			sb.append("<li><a href=\"#\" target=\"_self\">Seite 4</a></li>"); //$NON-NLS-1$
			sb.append("<li><a href=\"#\" target=\"_self\">Seite 5</a></li>"); //$NON-NLS-1$
			sb.append("</ul>"); //$NON-NLS-1$
		}

		return sb.toString();
	}
}
