/*
 * Sets letter spacing for one selector's common-stage CSS block from a size string. It returns a
 * command holding the previous string, whose execute writes that string back. getCurrentSize reads
 * the same property as a typed ISize for callers, while execute works only with the string form.
 */
package ch.peldenia.designer.design.family.font.letterspacing;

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

public class LetterSpacingCommand extends PersistentCommand
{
	/**
	 * This is raw CSS size text, which block.setValue writes as is.
	 */
	private String fSize;
	private ISelector fSelector;
	
	public static ISize getCurrentSize(ICSSModel model, ISelector selector)
	{
		ICSSBlock block = model.getBlock(CSSStage.common, selector);
		SizeValue val = (SizeValue)block.getValueObject(CSSProperty.letter_spacing);
		return val.getValue();
	}
	
	public LetterSpacingCommand(IModelRoot modelContext, ICommandType type, ISelector selector,
		String size)
	{
		super(modelContext, type, Dependencies.none);
		
		fSelector = selector;
		fSize = size;
	}
	
	protected LetterSpacingCommand()
	{
		super(null, null, null);
	}
	
	@Override
	public PersistentCommand execute()
	{
		ICSSBlock block = getCSSModel().getBlock(CSSStage.common, fSelector);
		// The old value is captured as a string so the inverse command can pass it straight back
		// to setValue. For example, setting "2px" over "1px" returns a command that sets "1px"
		// again.
		String oldSize = block.getValueAsString(CSSProperty.letter_spacing);
		
		block.setValue(CSSProperty.letter_spacing, fSize);
		
		return new LetterSpacingCommand(getModelContext(), getCommandType(), fSelector, oldSize);
	}
}
