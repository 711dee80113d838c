/*
 * Creates one color chooser on the first get call and returns that same instance on every later
 * call.
 */
package ch.peldenia.util.swing.components.color;

import javax.swing.JColorChooser;

public class ColorChooserProvider implements IColorChooserProvider {

	private JColorChooser fChooser;

	@Override
	public JColorChooser get() {
		if (fChooser == null) {
			fChooser = ColorDialogUtil.createColorChooser();
		}
		return fChooser;
	}

}
