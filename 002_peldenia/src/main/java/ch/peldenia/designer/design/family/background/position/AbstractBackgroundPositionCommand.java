/*
 * Base for undoable commands that change one axis of the background-position value of a CSS block.
 * execute looks up the block for the selector at the common stage and lets the subclass write the
 * new size into the value object through exchangeValues. It then wraps the old size that comes
 * back into the reversing command built by createCopy, so running that result undoes the change.
 */
package ch.peldenia.designer.design.family.background.position;

import ch.peldenia.css.file.ICSSBlock;
import ch.peldenia.css.parser.ParserUtil;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.values.BackgroundPositionValue;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

public abstract class AbstractBackgroundPositionCommand extends PersistentCommand {
	private ISize fSize; 
	private ISelector fSelector;

	private static ISize parse(
		String size)
	{
		// Parses with the background-position resolver; text the parser cannot read raises
		// IllegalArgumentException, so a command is never built from a string with a null size.
		ISize result = ParserUtil.parseSize(size, BackgroundPositionValue.sResolver);
		if (result == null) {
			throw new IllegalArgumentException("can not handle value: " + size);
		}
		return result;
	}
	
	public AbstractBackgroundPositionCommand(
		IModelRoot aModelContext,
		ICommandType aCommandType, 
		ISelector aSelector, 
		ISize aSize) 
	{
		super(aModelContext, aCommandType, Dependencies.none);
		fSelector = aSelector;
		fSize = aSize;
	}
	
	public AbstractBackgroundPositionCommand(
		IModelRoot aModelContext, 
		ICommandType aCommandType, 
		ISelector aSelector,
		String aSize) {
		// parse runs before the superclass constructor, so a bad string fails before any field is
		// set.
		this(aModelContext, aCommandType, aSelector, parse(aSize));
	}
	
	protected AbstractBackgroundPositionCommand() 
	{
		super(null, null, null);
	}
	
	
	@Override
	public PersistentCommand execute() 
	{
		ICSSBlock block = getCSSModel().getBlock(CSSStage.common, fSelector);
		// The cast assumes the block holds a BackgroundPositionValue for background_position.
		BackgroundPositionValue current = (BackgroundPositionValue) block.getValueObject(CSSProperty.background_position);

        ISize oldSize = exchangeValues(current, fSize);
        
		return createCopy(fSelector, oldSize); 
	}

	protected abstract AbstractBackgroundPositionCommand createCopy(
			ISelector aSelector,
			ISize aSize);
	
	protected abstract ISize exchangeValues(
			BackgroundPositionValue aCurrent,
			ISize aSize);
}
