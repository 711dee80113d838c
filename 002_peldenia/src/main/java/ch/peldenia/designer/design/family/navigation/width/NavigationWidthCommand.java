/*
 * Runs as a dependent command step that recalculates the horizontal navigation width from the site
 * container through NavigationBarWidth.
 */
package ch.peldenia.designer.design.family.navigation.width;

import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.design.family.builder.command.IDependentCommandExecution;

public final class NavigationWidthCommand implements IDependentCommandExecution {

	public void execute(IModelRoot model) {

		NavigationBarWidth.change(model);

	}
}
