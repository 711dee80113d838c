/*
 * Font-size property for one selector. It uses the FontSize enum list, filtered by the given
 * filter, and a percentage slider from 50 to 300. The current size is read through
 * SimpleFontSizeCommand.getCurrentSize, and every change becomes a SimpleFontSizeCommand. The base
 * class's setUserValue has already turned centi-em text back into em before createCommand is
 * called.
 */
package ch.peldenia.designer.design.family.actions.properties.font;

import ch.peldenia.css.properties.enums.FontSize;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.actions.properties.width.AbstractWidthPropertyValueHandler;
import ch.peldenia.designer.design.family.font.size.SimpleFontSizeCommand;
import ch.peldenia.properties.def.handler.enu.IEnumListFilter;

public class FontSizeValueHandler extends
		AbstractWidthPropertyValueHandler<FontSize> {

	private final IModelRoot fModel;
	private final ICommandType fType;
	private final ISelector fSelector;

	public FontSizeValueHandler(IEnumListFilter<FontSize> filter,
			IModelRoot model, ICommandType type, ISelector selector) {
		super(FontSize.class, filter);
		fModel = model;
		fType = type;
		fSelector = selector;
	}

	@Override
	public PersistentCommand createCommand(String size) {
		return new SimpleFontSizeCommand(fModel, fType,
				fSelector, size);
	}

	@Override
	public int getMajorTickSpacing() {
		return 50;
	}

	@Override
	public int getMaximum() {
		return 300;
	}

	@Override
	public int getMinimum() {
		return 50;
	}

	@Override
	public int getMinorTickSpacing() {
		return 10;
	}

	/**
	 * Replaces the base default of px, so the slider works in percent within the 50–300 range set
	 * above.
	 */
	@Override
	public SizeUnit getUnitForUI() {
		return SizeUnit.percentage;
	}
	
	@Override
	public ISize getValue() {
		return SimpleFontSizeCommand.getCurrentSize(fModel.getCSSModel(),
				fSelector);
	}

}
