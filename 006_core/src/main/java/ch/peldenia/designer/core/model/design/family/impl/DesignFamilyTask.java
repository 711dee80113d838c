/*
 * A labelled task that holds its bands in order. The band list is kept as passed in, not copied,
 * so later changes to that list show here.
 */
package ch.peldenia.designer.core.model.design.family.impl;

import ch.peldenia.designer.core.model.design.family.IDesignFamilyBand;
import ch.peldenia.designer.core.model.design.family.IDesignFamilyTask;

import java.util.List;

public final class DesignFamilyTask implements IDesignFamilyTask {

	private final String fLabel;

	private final List<IDesignFamilyBand> fBands;

	public DesignFamilyTask(final String label, final List<IDesignFamilyBand> bands) {
		fLabel = label;
		fBands = bands;
	}

	@Override
	public String getLabel() {
		return fLabel;
	}

	@Override
	public int getBandCount() {
		return fBands.size();
	}

	@Override
	public IDesignFamilyBand getBand(final int idx) {
		// The index runs from 0 to getBandCount() - 1.
		return fBands.get(idx);
	}

	@Override
	public Iterable<IDesignFamilyBand> getBands() {
		return fBands;
	}
}
