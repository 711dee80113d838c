/*
 * Changes only the horizontal part of a background-position value and leaves the vertical part as
 * it is; lookup, swap order and the inverse command come from the base class execute.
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

public final class BackgroundPositionHorizontalCommand extends AbstractBackgroundPositionCommand {

	public static ISize getCurrentSize(
			ICSSModel aCssModel,
			ISelector aSelector)
	{
		// Reads from the common stage block, the same one execute changes.
		ICSSBlock block = aCssModel.getBlock(CSSStage.common, aSelector);
		BackgroundPositionValue current = (BackgroundPositionValue) block.getValueObject(CSSProperty.background_position);
		return current.getHorizontal();
	}
	
	public BackgroundPositionHorizontalCommand() 
	{
		// A bare null would be ambiguous between the ISize and String overloads; the casts pick
		// the ISize one, which skips parsing.
		super((IModelRoot) null, null, null, (ISize) null);
	}
	
	public BackgroundPositionHorizontalCommand(
		IModelRoot aModelContext,
		ICommandType aCommandType, 
		ISelector aSelector, 
		ISize aSize) 
	{
		super(aModelContext, aCommandType, aSelector, aSize);
	}
	
	public BackgroundPositionHorizontalCommand(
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
		// The inverse keeps context, command type and selector and carries the size that
		// exchangeValues returned.
		return new BackgroundPositionHorizontalCommand(getModelContext(), getCommandType(), aSelector, aSize);
	}
	
	@Override
	protected ISize exchangeValues(
			BackgroundPositionValue aCurrent,
			ISize aSize)
	{
        // The old value is read before the write so it can be handed back for undo.
        ISize result = aCurrent.getHorizontal();
        aCurrent.setHorizontal(aSize);
        return result;
	}
}
