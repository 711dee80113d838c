/*
 * Holds shared IVariableName constants created through VariableNameFactory. The six navigation
 * display names are taken from the toString of the matching CommandTypes constants, so each
 * variable name is tied to its command type's string form, and changing that string renames the
 * variable too.
 */
package ch.peldenia.designer.design.family.commands.util;

import ch.peldenia.designer.core.model.variable.IVariableName;
import ch.peldenia.designer.core.model.variable.VariableNameFactory;

public final class VariableNames {

	public static final IVariableName sGap = VariableNameFactory.create("gap");

	public static final IVariableName sBodyBackgroundImageScale = VariableNameFactory.create("bodyBackgroundImageScale");

	/**
	 * Reading a CommandTypes field here means CommandTypes is initialized while VariableNames
	 * itself is being initialized.
	 */
	public static final IVariableName sNavigationVerticalLevel1Display = VariableNameFactory.
	create(CommandTypes.sNavigationVerticalLevel1Display.toString());
	
	public static final IVariableName sNavigationVerticalLevel2Display = VariableNameFactory.
	create(CommandTypes.sNavigationVerticalLevel2Display.toString());
	
	public static final IVariableName sNavigationVerticalLevel3Display = VariableNameFactory.
	create(CommandTypes.sNavigationVerticalLevel3Display.toString());

	public static final IVariableName sNavigationHorizontalLevel1Display = VariableNameFactory.
	create(CommandTypes.sNavigationHorizontalLevel1Display.toString());

	public static final IVariableName sNavigationHorizontalLevel2Display = VariableNameFactory.
	create(CommandTypes.sNavigationHorizontalLevel2Display.toString());

	public static final IVariableName sNavigationHorizontalLevel3Display = VariableNameFactory.
	create(CommandTypes.sNavigationHorizontalLevel3Display.toString());
	
	
	private VariableNames() {}
}
