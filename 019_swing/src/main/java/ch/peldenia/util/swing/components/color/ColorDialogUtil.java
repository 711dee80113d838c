/*
 * Builds color choosers that carry an extra eye-dropper panel and shows them in a modal dialog
 * that returns the picked color. showDialog gives the chooser its initial color through a
 * ColorTracker, which the dialog's OK button updates. The dialog is modal, so setVisible blocks
 * until it closes, and the tracker is read only after that.
 */
package ch.peldenia.util.swing.components.color;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.plaf.ColorUIResource;

import org.apache.commons.lang.NullArgumentException;
import org.jdesktop.swingx.color.EyeDropperColorChooserPanel;

public final class ColorDialogUtil {

	@SuppressWarnings("serial")
	static class ColorTracker implements ActionListener, Serializable {
		JColorChooser chooser;
		Color color;

		public ColorTracker(final JColorChooser chooser, final Color color) {
			this.chooser = chooser;
			this.color = color;
			chooser.setColor(color);
		}

		@Override
		public void actionPerformed(final ActionEvent e) {
			color = chooser.getColor();
			// convert UI resource colors into plain colors
			if (color instanceof ColorUIResource) {
				// getRGBComponents returns red, green, blue and alpha as floats from 0 to 1, so
				// alpha survives the copy into a plain Color.
				final float[] rgbComponents = color.getRGBComponents(null);
				color = new Color(rgbComponents[0], rgbComponents[1],
						rgbComponents[2], rgbComponents[3]);
			}
		}

		public Color getColor() {
			return color;
		}
	}

	public static JColorChooser createColorChooser() {
		final JColorChooser chooser = new JColorChooser();
		chooser.addChooserPanel(new EyeDropperColorChooserPanel());
		return chooser;
	}

	public static Color openDialog(final Color color) {
		final JColorChooser chooser = createColorChooser();
		return ColorDialogUtil.showDialog(chooser, color);
	}

	public static Color showDialog(final JColorChooser chooser, final Color initial) {
		if (chooser == null) {
			throw new NullArgumentException("chooser");
		}
		final ColorTracker ok = new ColorTracker(chooser, initial);
		final JDialog dialog = JColorChooser.createDialog(null, "Farbe w\u00e4hlen",
				true, chooser, ok, null);
		dialog.setVisible(true);
		// Cancelling or closing the window never calls the tracker, so the initial color comes
		// back unchanged.
		return ok.getColor();
	}

	private ColorDialogUtil() {

	}

}
