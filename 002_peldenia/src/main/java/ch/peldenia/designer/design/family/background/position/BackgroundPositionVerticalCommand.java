/*
 * Changes only the vertical part of a background-position value for a selector; the base class
 * execute does the block lookup and builds the undo command from the size this class swaps out.
 */
package ch.peldenia.designer.design.family.background.position;

import ch.peldenia.css.file.ICSSBlock;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.values.BackgroundPositionValue;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.IModelRoot;

public class BackgroundPositionVerticalCommand extends AbstractBackgroundPositionCommand {

	public static ISize getCurrentSize(
			ICSSModel aCssModel,
			ISelector aSelector)
	{
		// Looks in the common stage block, matching what execute edits.
		ICSSBlock block = aCssModel.getBlock(CSSStage.common, aSelector);
		BackgroundPositionValue current = (BackgroundPositionValue) block.getValueObject(CSSProperty.background_position);
		return current.getVertical();
	}
	
	public BackgroundPositionVerticalCommand() 
	{
		// Casting both nulls resolves the overload to the ISize constructor instead of the String
		// one, so no parsing takes place.
		super((IModelRoot) null, null, null, (ISize) null);
	}
	
	public BackgroundPositionVerticalCommand(
		IModelRoot aModelContext,
		ICommandType aCommandType, 
		ISelector aSelector, 
		ISize aSize) 
	{
		super(aModelContext, aCommandType, aSelector, aSize);
	}
	
	public BackgroundPositionVerticalCommand(
		IModelRoot aModelContext, 
		ICommandType aCommandType, 
		ISelector aSelector,
		String aSize) {
		super(aModelContext, aCommandType, aSelector, aSize);
	}
	
	@Override
	protected AbstractBackgroundPositionCommand createCopy(
			ISelector aSelector,
			ISize aSize)
	{
		return new BackgroundPositionVerticalCommand(getModelContext(), getCommandType(), aSelector, aSize);
	}
	
	@Override
	protected ISize exchangeValues(
			BackgroundPositionValue aCurrent,
			ISize aSize)
	{
        // Example: the current vertical value is A and this command holds B; B is stored, A is
        // returned, and the copy made from A restores A when it runs.
        ISize result = aCurrent.getVertical();
        aCurrent.setVertical(aSize);
        return result;
	}
}
