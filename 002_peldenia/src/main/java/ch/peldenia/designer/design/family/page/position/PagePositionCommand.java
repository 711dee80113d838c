/*
 * Sets one padding side of the sIllustrationBottom2 block to a size and returns a command that
 * restores the previous size. The command type combines the page alignment type with the side
 * name, so top and bottom edits get distinct types.
 */
package ch.peldenia.designer.design.family.page.position;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.values.SizeValue;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.designer.core.model.command.CompositeCommandType;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.command.StringCommandType;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.commands.util.Dependencies;
import ch.peldenia.designer.design.family.commands.util.Selectors;

public class PagePositionCommand extends PersistentCommand {

	private ISize fSize;
	private String fSidePropertyName;

	public PagePositionCommand(IModelRoot modelContext, CSSProperty side, ISize size) {
		super(modelContext, CompositeCommandType.create(new ICommandType[] { CommandTypes.sPageAlignment,
				new StringCommandType(side.name()) }), Dependencies.none);
		fSize = size;
		// Only the side's enum name is kept. execute resolves it with valueOf, which throws
		// IllegalArgumentException for a name that is not a constant.
		fSidePropertyName = side.name();
	}

	/**
	 * CodeStub
	 */
	protected PagePositionCommand() {
		super(null, null, null);
	}

	@Override
	public PersistentCommand execute() {

		CSSProperty cssProperty = CSSProperty.valueOf(fSidePropertyName);

		SizeValue<?> sizeValue = (SizeValue<?>) getCSSModel().getValue(CSSStage.common, Selectors.sIllustrationBottom2,
				cssProperty);

		// The old size is taken before setSize overwrites it, so the returned command can put it
		// back.
		ISize oldSize = sizeValue.getValue();
		sizeValue.setSize(fSize);

		return new PagePositionCommand(getModelContext(), cssProperty, oldSize);

	}
}
