/*
 * Sets and reads the border style of one side for one selector, using the generic identifier
 * command. A non-null style fixed by the setting overrides the caller's value.
 */
package ch.peldenia.designer.design.family.actions.properties.border.handler;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.CSSUtil;
import ch.peldenia.css.properties.enums.BorderStyle;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.IdentCommand;

class BorderStyleValueHandler implements IHandler<BorderStyle> {

	private final IModelRoot fModel;
	private final ICommandType fType;
	private final ISelector fSelector;
	private final CSSProperty fProperty;
	private final BorderStyle fFixedStyle;

	public BorderStyleValueHandler(IModelRoot model, ICommandType type, ISelector selector, CSSProperty property,
			BorderStyle fixedStyle) {
		fModel = model;
		fType = type;
		fSelector = selector;
		// The property is narrowed with border_style. Writes and reads then target the side's
		// style property, not a shorthand.
		fProperty = toSpecificProperty(property);
		fFixedStyle = fixedStyle;
	}

	@Override
	public PersistentCommand createCommand(BorderStyle newValue) {
		// If a fixed style is present, every call writes it, whatever newValue is.
		BorderStyle style = fFixedStyle == null ? newValue : fFixedStyle;
		return new IdentCommand<>(fModel, fType, fSelector, fProperty, style);
	}

	@Override
	public BorderStyle getCurrent() {
		// The lookup runs on the root's CSS model with the same selector and property that
		// commands write. It may return null.
		return IdentCommand.getCurrentValue(fModel.getCSSModel(), fSelector, fProperty);
	}

	private CSSProperty toSpecificProperty(CSSProperty property) {
		return CSSUtil.getBorderSpecificProperty(property, CSSProperty.border_style);
	}

}
