/*
 * Uses the same inverse-command pattern for font_size. execute reads the current font_size text,
 * writes the stored string, and returns a new command holding the old text so the change can be
 * reversed. getCurrentSize exposes the property as an ISize by casting to SizeValue.
 */
package ch.peldenia.designer.design.family.font.size;

import ch.peldenia.css.file.ICSSBlock;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.values.SizeValue;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

public class SimpleFontSizeCommand extends PersistentCommand
{
	private String fSize;
	private ISelector fSelector;
	
	public static ISize getCurrentSize(ICSSModel model, ISelector selector)
	{
		ICSSBlock block = model.getBlock(CSSStage.common, selector);
		// The cast fails with ClassCastException if the font_size value object is not a SizeValue.
		SizeValue val = (SizeValue)block.getValueObject(CSSProperty.font_size);
		return val.getValue();
	}
	
	public SimpleFontSizeCommand(IModelRoot modelContext, ICommandType type, ISelector selector,
		String size)
	{
		super(modelContext, type, Dependencies.none);
		
		fSelector = selector;
		fSize = size;
	}
	
	protected SimpleFontSizeCommand()
	{
		super(null, null, null);
	}
	
	@Override
	public PersistentCommand execute()
	{
		ICSSBlock block = getCSSModel().getBlock(CSSStage.common, fSelector);
		// The value is read before it is written. Applying "16px" where the block held "12px"
		// yields a command that sets "12px" again, and executing that one yields a command for
		// "16px".
		String oldSize = block.getValueAsString(CSSProperty.font_size);
		
		block.setValue(CSSProperty.font_size, fSize);
		
		return new SimpleFontSizeCommand(getModelContext(), getCommandType(), fSelector, oldSize);
	}
}
