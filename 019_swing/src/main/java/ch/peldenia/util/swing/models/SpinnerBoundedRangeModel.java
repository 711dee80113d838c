package ch.peldenia.util.swing.models;

import javax.swing.AbstractSpinnerModel;
import javax.swing.BoundedRangeModel;

/**
 * A SpinnerModel over a BoundedRangeModel, so a spinner and a slider can share one value. Steps are 1;
 * values outside the range are clamped by the bounded model.
 */
public final class SpinnerBoundedRangeModel extends AbstractSpinnerModel {

	private final BoundedRangeModel fModel;

	public SpinnerBoundedRangeModel(final BoundedRangeModel model) {
		fModel = model;
		fModel.addChangeListener(e -> fireStateChanged());
	}

	@Override
	public Object getValue() {
		return fModel.getValue();
	}

	@Override
	public void setValue(final Object value) {
		fModel.setValue(((Number) value).intValue());
	}

	@Override
	public Object getNextValue() {
		return fModel.getValue() < fModel.getMaximum() - fModel.getExtent() ? fModel.getValue() + 1 : null;
	}

	@Override
	public Object getPreviousValue() {
		return fModel.getValue() > fModel.getMinimum() ? fModel.getValue() - 1 : null;
	}
}
