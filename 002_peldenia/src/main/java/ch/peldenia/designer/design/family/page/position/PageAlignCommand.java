/*
 * Applies a page alignment and an offset to the site container margins and returns the inverse
 * command. Each alignment writes both margins, either as auto or as the offset, so no earlier
 * margin value survives a change of alignment.
 */
package ch.peldenia.designer.design.family.page.position;

import ch.peldenia.css.file.ICSSBlock;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.Margin;
import ch.peldenia.css.properties.values.MarginValue;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.commands.util.Dependencies;
import ch.peldenia.designer.design.family.commands.util.Selectors;

public class PageAlignCommand extends PersistentCommand {

	private PageAlign fAlignment;
	private ISize fOffset;

	public PageAlignCommand(IModelRoot modelContext, PageAlign alignment, ISize offset) {
		super(modelContext, CommandTypes.sPageAlignment, Dependencies.none);
		fAlignment = alignment;
		fOffset = offset;
	}

	/**
	 * CodeStub
	 */
	protected PageAlignCommand() {
		super(null, null, null);
	}

	@Override
	public PersistentCommand execute() {

		// The old alignment and offset must be read before any margin is written. Read afterwards,
		// they would already reflect the new state and the inverse command would restore nothing.
		PageAlign oldAlignment = PageAlign.getCurrentPosition(getCSSModel());
		ISize oldOffset = oldAlignment.getOffset(getCSSModel());

		ICSSBlock block = getCSSModel().getBlock(CSSStage.common, Selectors.sSiteContainer);

		for (CSSProperty margin : fAlignment.getMarginAuto()) {
			((MarginValue) block.getValueObject(margin)).setSize(Margin.auto);
		}

		for (CSSProperty margin : fAlignment.getMarginOffset()) {
			((MarginValue) block.getValueObject(margin)).setSize(fOffset);
		}

		// The returned command restores the previous alignment and offset. When the previous
		// alignment was center, the offset is the nullValue keyword, which center never writes.
		return new PageAlignCommand(getModelContext(), oldAlignment, oldOffset);

	}
}
