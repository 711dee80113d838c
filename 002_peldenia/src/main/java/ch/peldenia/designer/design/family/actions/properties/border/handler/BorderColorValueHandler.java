/*
 * Builds the command that sets the border color of one side for one selector, and reads back that
 * side's current color. The color given by the setting, when not null, replaces whatever color the
 * caller passes in.
 */
package ch.peldenia.designer.design.family.actions.properties.border.handler;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.CSSUtil;
import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.border.color.BorderColorCommand;

final class BorderColorValueHandler implements IHandler<CSSColor> {

	private final IModelRoot fRoot;
	private final ISelector fSelector;
	private final CSSColor fFixedColor;
	private final CSSProperty fProperty;
	private final ICommandType fType;

	public BorderColorValueHandler(IModelRoot root, ICommandType type, ISelector selector, CSSProperty property,
			CSSColor fixedColor) {
		fRoot = root;
		fSelector = selector;
		fType = type;
		// The property is narrowed to its color-specific form with border_color as the target.
		// Commands and lookups then address the same property.
		fProperty = toSpecificProperty(property);
		fFixedColor = fixedColor;
	}

	@Override
	public PersistentCommand createCommand(CSSColor color) {
		// A non-null fixed color wins, so for this side the caller's color is ignored.
		CSSColor value = fFixedColor == null ? color : fFixedColor;
		return new BorderColorCommand(fRoot, fType, fSelector, value, fProperty);
	}

	@Override
	public CSSColor getCurrent() {
		// Reads the value that BorderColorCommand reports for this selector and property. It may
		// be null, which the composite treats as disagreement.
		return BorderColorCommand.getCurrentColor(fRoot, fSelector, fProperty);
	}

	private CSSProperty toSpecificProperty(CSSProperty property) {
		return CSSUtil.getBorderSpecificProperty(property, CSSProperty.border_color);
	}

}
