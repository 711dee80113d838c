/*
 * Sets the common-stage background colour of one CSS selector as an undoable command. The static
 * helpers read the colour value for a selector from the model's CSS data. execute swaps in the
 * stored colour and returns a new command that holds the old colour, so running the returned
 * command restores the earlier state.
 */
package ch.peldenia.designer.design.family.background.color;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.values.ColorValue;
import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

public final class BackgroundColorCommand extends PersistentCommand {

	/**
	 * Casts without checking, so a background_color value that is not a ColorValue raises
	 * ClassCastException.
	 */
	public static ColorValue getColorValue(IModelRoot modelRoot, ISelector selector) {
		return (ColorValue) modelRoot.getCSSModel().getValue(CSSStage.common, selector, CSSProperty.background_color);
	}

	public static CSSColor getCurrentColor(IModelRoot modelRoot, ISelector selector) {
		return getColorValue(modelRoot, selector).getColor();
	}

	private ISelector fSelector;
	private CSSColor fColor;

	public BackgroundColorCommand(IModelRoot modelContext, ICommandType commandType, ISelector selector, CSSColor color) {
		super(modelContext, commandType, Dependencies.none);
		fSelector = selector;
		fColor = color;
	}

	/**
	 * do not use this constructor.
	 */
	protected BackgroundColorCommand() {
		super(null, null, null);
	}

	@Override
	public PersistentCommand execute() {
		// Changes the ColorValue object held by the model in place rather than storing a new
		// value.
		final ColorValue value = getColorValue(getModelContext(), fSelector);
		final CSSColor oldColor = value.getColor();
		value.setColor(fColor);
		// The returned command is the inverse: with colour red replacing blue, it carries blue and
		// the same selector and type, so executing it gives red back.
		return new BackgroundColorCommand(getModelContext(), getCommandType(), fSelector, oldColor);
	}
}
