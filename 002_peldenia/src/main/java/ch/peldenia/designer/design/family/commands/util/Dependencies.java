/*
 * Two dependency markers, margin and none, implementing ICommandDependency.
 */
package ch.peldenia.designer.design.family.commands.util;

import ch.peldenia.designer.core.model.command.dependent.ICommandDependency;

public enum Dependencies implements ICommandDependency {
	margin,
	none
}
