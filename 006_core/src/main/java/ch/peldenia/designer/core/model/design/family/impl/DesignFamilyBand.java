/*
 * A band inside a family task: a label, its own copy of the actions in order, and a dialog style
 * that produces the band's property-dialog opener on request.
 */
package ch.peldenia.designer.core.model.design.family.impl;

import ch.peldenia.designer.core.model.design.family.IDesignFamilyBand;
import ch.peldenia.designer.core.model.design.family.IPropertyDialogOpener;
import ch.peldenia.designer.core.model.design.family.IPropertyDialogStyle;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;

import java.util.ArrayList;
import java.util.List;

public final class DesignFamilyBand implements IDesignFamilyBand {

	private final String fLabel;

	/**
	 * A copy: the builder clears its list right after creating the band.
	 */
	private final List<IDesignFamilyAction> fActions;

	private final IPropertyDialogStyle fStyle;

	public DesignFamilyBand(final String label, final List<IDesignFamilyAction> actions, final IPropertyDialogStyle style) {
		fLabel = label;
		fActions = new ArrayList<>(actions);
		fStyle = style;
	}

	@Override
	public String getLabel() {
		return fLabel;
	}

	@Override
	public int getActionCount() {
		return fActions.size();
	}

	@Override
	public IDesignFamilyAction getAction(final int idx) {
		// The index runs from 0 to getActionCount() - 1; List.get throws outside that range.
		return fActions.get(idx);
	}

	@Override
	public Iterable<IDesignFamilyAction> getActions() {
		return fActions;
	}

	@Override
	public IPropertyDialogOpener getOpener() {
		// A new opener is made on every call, with this band passed to the style.
		return fStyle.createDialogOpener(this);
	}
}
