/*
 * Sets and reads the border width of one side for one selector through BorderWidthCommand. A
 * non-null width fixed by the setting replaces the value passed in.
 */
package ch.peldenia.designer.design.family.actions.properties.border.handler;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.CSSUtil;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.border.width.BorderWidthCommand;

final class BorderWidthHandler implements IHandler<ISize> {

	private final IModelRoot fModel;
	private final ICommandType fType;
	private final ISelector fSelector;
	private final CSSProperty fProperty;
	private final ISize fFixedWidth;

	public BorderWidthHandler(IModelRoot model, ICommandType type, ISelector selector, CSSProperty property,
			ISize fixedWidth) {
		fModel = model;
		fType = type;
		fSelector = selector;
		// The property is narrowed with border_width, so it names the side's width property.
		fProperty = toSpecificProperty(property);
		fFixedWidth = fixedWidth;
	}

	@Override
	public PersistentCommand createCommand(ISize newValue) {
		// A fixed width takes precedence, so the spinner or drop-down value is ignored for this
		// side.
		ISize size = (fFixedWidth == null) ? newValue : fFixedWidth;
		return new BorderWidthCommand(fModel, fType, fSelector, fProperty, size);
	}

	@Override
	public ISize getCurrent() {
		// The current size is looked up in the root's CSS model. A null result makes the composite
		// report no common width.
		return BorderWidthCommand.getCurrentSize(fModel.getCSSModel(), fSelector, fProperty);
	}

	private CSSProperty toSpecificProperty(CSSProperty property) {
		return CSSUtil.getBorderSpecificProperty(property, CSSProperty.border_width);
	}

}
