/*
 * Sets the color property in the common-stage CSS block of one selector. It returns a command that
 * holds the previous color, so executing that command writes the old color back.
 */
package ch.peldenia.designer.design.family.font.color;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.values.ColorValue;
import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

public class FontColorCommand extends PersistentCommand
{
	private CSSColor fColor;
	
	private ISelector fSelector;
	
	public FontColorCommand(IModelRoot modelContext, ICommandType type, ISelector selector,
		CSSColor color)
	{
		super(modelContext, type, Dependencies.none);
		
		fSelector = selector;
		
		fColor = color;
	}
	
	/**
	 * Leaves the context, type, selector and color null. execute reads the selector and the model,
	 * so these have to be populated before it runs.
	 */
	protected FontColorCommand()
	{
		super(null, null, null);
	}
	
	@Override
	public PersistentCommand execute()
	{
		// The value object is cast to ColorValue, so a color value of any other type fails with
		// ClassCastException.
		ColorValue val = (ColorValue)getCSSModel().getBlock(CSSStage.common, fSelector)
			.getValueObject(CSSProperty.color);
		CSSColor oldColor = val.getColor();
		val.setColor(fColor);
		return new FontColorCommand(getModelContext(), getCommandType(), fSelector, oldColor);
	}
}
