/*
 * Replaces the font family of one selector's common-stage CSS block and returns the inverse
 * command. getFontFamily reads the current value, and execute captures it before writing the new
 * one. The returned FontFamilyCommand carries that old family, so running it restores the earlier
 * state.
 */
package ch.peldenia.designer.design.family.font.family;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.values.FontFamilyValue;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

public class FontFamilyCommand extends PersistentCommand
{
	public static String getFontFamily(ICSSModel model, ISelector selector)
	{
		// Casts the font_family value object to FontFamilyValue. This assumes a block exists for
		// the selector in CSSStage.common; a null block would throw NullPointerException.
		FontFamilyValue val = (FontFamilyValue)model.getBlock(CSSStage.common, selector)
			.getValueObject(CSSProperty.font_family);		
		return val.getValue();
	}
	
	private ISelector fSelector;
	private String fFontFamily;
	
	public FontFamilyCommand(IModelRoot modelContext, ICommandType type, ISelector selector,
		String fontFammily)
	{
		super(modelContext, type, Dependencies.none);
		fSelector = selector;
		fFontFamily = fontFammily;
	}
	
	protected FontFamilyCommand()
	{
		super(null, null, null);
	}
	
	@Override
	public PersistentCommand execute()
	{
		// The old value has to be read before setValue. Otherwise the returned command would carry
		// the new family and would undo nothing.
		String oldFontFamily = getFontFamily(getCSSModel(), fSelector);
		FontFamilyValue val = (FontFamilyValue)getCSSModel().getBlock(CSSStage.common, fSelector)
			.getValueObject(CSSProperty.font_family);
		val.setValue(fFontFamily);
		
		return new FontFamilyCommand(getModelContext(), getCommandType(), fSelector,
			oldFontFamily);
	}
}
