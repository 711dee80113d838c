package ch.peldenia.designer.design.family.actions.properties.font;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.values.ColorValue;
import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.properties.handler.DCSSColorValueHandler;
import ch.peldenia.designer.design.family.font.color.FontColorCommand;

/**
 * Edits the CSS "color" of one selector's block in the common stage; every change becomes a
 * FontColorCommand.
 */
public class FontColorValueHandler extends DCSSColorValueHandler {

	private final IModelRoot fModelRoot;
	private final ISelector fSelector;
	private final ICommandType fType;

	public FontColorValueHandler(IModelRoot modelRoot, final ICommandType type,
			final ISelector selector) {
		fModelRoot = modelRoot;
		fType = type;
		fSelector = selector;
	}

	@Override
	public CSSColor getCurrentCSSColor() {
		// getBlock and getValueObject create the block and the color value if they are absent, and
		// a new ColorValue holds the null color, so nothing here is null. Only a value of another
		// type throws ClassCastException.
		ColorValue colorValue = (ColorValue) fModelRoot.getCSSModel()
				.getBlock(CSSStage.common, fSelector)
				.getValueObject(CSSProperty.color);
		return colorValue.getColor();
	}

	@Override
	protected PersistentCommand createCommand(CSSColor color) {
		return new FontColorCommand(fModelRoot, fType, fSelector, color);
	}

}
