package ch.peldenia.designer.design.family.actions.properties.border.builder;

import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.properties.dsl.IPropertyAddableSetup;
import ch.peldenia.properties.dsl.IPropertyGroupAddable;

/**
 * addToPropertyDSL builds the simple GUI if addSide was called anywhere on the builder, and the
 * full GUI otherwise. The group overload places that GUI in a fixed group and section before
 * delegating.
 */
public interface IBorderDialogBuilder {

	/**
	 * Starts the definition of a new border setting. See
	 * {@link IBorderSettingBuilderFirst} for further information about how to
	 * configure the new setting.
	 * 
	 * @param aSelector
	 *          the selector for which this setting is valid
	 * @return builder for this setting
	 */
	IBorderSettingBuilderFirst addSetting(ISelector aSelector);

	/**
	 * Starts the definition of a new border setting. See
	 * {@link IBorderSettingBuilderFirst} for further information about how to
	 * configure the new setting.
	 * 
	 * @param aSelector
	 *          the selector for which this setting is valid
	 * @param aSubType
	 *          a sub command type
	 * @return builder for this setting
	 */
	IBorderSettingBuilderFirst addSetting(ISelector aSelector, ICommandType aSubType);

	/**
	 * Adds the current border settings to a property dsl
	 * 
	 * @param aSetup
	 *          the property dsl
	 * @param aRoot
	 *          a model root
	 * @param aBaseType
	 *          the command base type
	 */
	void addToPropertyDSL(IPropertyAddableSetup aSetup, IModelRoot aRoot, ICommandType aBaseType);

	/**
	 * Adds the current border settings to a property dsl
	 * 
	 * @param aSetup
	 *          the property dsl
	 * @param aRoot
	 *          a model root
	 * @param aBaseType
	 *          the command base type
	 */
	void addToPropertyDSL(IPropertyGroupAddable aSetup, IModelRoot aRoot, ICommandType aBaseType);
}
