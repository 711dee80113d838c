/*
 * Puts a slider and a spinner on the same BoundedRangeModel through a spinner adapter, so moving
 * either one moves the other. The slider grows with the width, the spinner keeps 64 px, and the
 * spinner uses an editable integer editor with grouping.
 */
package ch.peldenia.util.swing.components.sliderspinner;

import ch.peldenia.util.swing.models.SpinnerBoundedRangeModel;

import javax.swing.BoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.JSpinner;

import net.miginfocom.swing.MigLayout;

/**
 * A slider beside a spinner, both on one BoundedRangeModel.
 */
public final class JSliderSpinner extends JComponent {

	/**
	 * Handed out by getSlider; the spinner is not kept.
	 */
	private final JSlider fSlider;

	public JSliderSpinner(final BoundedRangeModel model) {
		setLayout(new MigLayout("fillx, ins 0"));
		fSlider = new JSlider(model);
		fSlider.setPaintTicks(true);
		final JSpinner spinner = new JSpinner(new SpinnerBoundedRangeModel(model));
		spinner.setEditor(new SpinnerBoundedRangeModelEditor(spinner, "#,##0"));
		add(fSlider, "growx");
		add(spinner, "width 64px");
	}

	public JSlider getSlider() {
		return fSlider;
	}
}
