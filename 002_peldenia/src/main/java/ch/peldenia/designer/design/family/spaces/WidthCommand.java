/*
 * Sets one CSS property of one selector's common-stage block to a size string and supports undo by
 * returning an inverse. execute records the property's current string value, writes the new one,
 * and returns a new WidthCommand carrying the old value, which puts that value back when executed.
 * getCurrentSize is the matching read side used by SpaceAction's handlers.
 */
package ch.peldenia.designer.design.family.spaces;

import ch.peldenia.css.file.ICSSBlock;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.values.SizeValue;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.command.dependent.ICommandDependency;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

public final class WidthCommand extends PersistentCommand {
	private String fSize;
	private ISelector fSelector;
	/**
	 * Stored as the CSS name and turned back into a property with getByCSSName in execute.
	 */
	private String fProperty;

	public static ISize getCurrentSize(final ICSSModel cssModel,
			final ISelector selector, CSSProperty property) {
		ICSSBlock block = cssModel.getBlock(CSSStage.common, selector);
		SizeValue value = block.getValueObject(property);
		return value.getValue();
	}

	public WidthCommand(final IModelRoot modelContext,
			final ICommandType commandType, final ISelector selector,
			final ICommandDependency dependency, final String size,
			final CSSProperty property) {
		super(modelContext, commandType, dependency);
		fSelector = selector;
		fSize = size;
		fProperty = property.getCSSName();
	}

	public WidthCommand(final IModelRoot modelContext,
			final ICommandType commandType, final ISelector selector,
			final String size, final CSSProperty property) {
		this(modelContext, commandType, selector, Dependencies.none, size,
				property);
	}

	/**
	 * Leaves the model context, command type, dependency and all fields null.
	 */
	protected WidthCommand() {
		super(null, null, null);
	}

	@Override
	public PersistentCommand execute() {
		ICSSBlock block = getCSSModel().getBlock(CSSStage.common, fSelector);
		CSSProperty property = CSSProperty.getByCSSName(fProperty);
		String oldSize = block.getValueAsString(property);
		block.setValue(property, fSize);
		// The inverse is built with the five-argument constructor, so it carries Dependencies.none
		// rather than this command's dependency.
		return new WidthCommand(getModelContext(),getCommandType(),fSelector,oldSize,property);
	}
}
