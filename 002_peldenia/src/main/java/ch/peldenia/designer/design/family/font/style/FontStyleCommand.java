/*
 * Sets the CSS font-style for one selector in the model's common stage by changing the stored
 * value in place. Execution returns a new command that holds the previous style, so running that
 * command restores it.
 */
package ch.peldenia.designer.design.family.font.style;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.FontStyle;
import ch.peldenia.css.properties.values.FontStyleValue;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

public final class FontStyleCommand extends PersistentCommand
{
	private ISelector fSelector;
	private FontStyle fValue;

	/**
	 * An unset (null) style is reported as normal. The stored value is left as it is.
	 */
	public static FontStyle getCurrentStyle(ICSSModel model, ISelector selector)
	{
		FontStyle value = getFontStyle(model, selector).getValue();
		return (value != null) ? value : FontStyle.normal;
	}
	
	public static FontStyleValue getFontStyle(ICSSModel model, ISelector selector)
	{
		return (FontStyleValue)model.getValue(CSSStage.common, selector, CSSProperty.font_style);
	}
	
	public FontStyleCommand(IModelRoot modelRoot, ICommandType type, ISelector selector, FontStyle value)
	{
		super(modelRoot, type, Dependencies.none);
		
		fSelector = selector;
		fValue = value;	
	}

	protected FontStyleCommand()
	{
		super(null, null, null);
	}
	
	@Override
	public PersistentCommand execute()
	{
		// The old style is read before setValue is called. Otherwise the returned command would
		// hold the new style and could not restore the old one. For example, applying italic over
		// normal returns a command carrying normal. A null old value is carried over as null.
		FontStyleValue val = getFontStyle(getCSSModel(), fSelector);
		FontStyle oldValue = val.getValue();
		val.setValue(fValue);
		return new FontStyleCommand(getModelContext(), getCommandType(), fSelector, oldValue);
	}
}
