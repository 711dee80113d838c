/*
 * A demo that builds, on the event dispatch thread, a frame with one button. Each click calls
 * showPopup on a color panel popup anchored to that button, with no isVisible check.
 * computePopupBounds works out the usable screen area in the component's coordinates. It returns
 * the requested rectangle, moved above the component when it would overflow the bottom of the
 * screen.
 */
package ch.peldenia.util.swing.components.combo;

import ch.peldenia.util.swing.components.color.ColorChooserProvider;
import ch.peldenia.util.swing.components.color.combo2.ColorPanelPopup;
import ch.peldenia.util.swing.components.color.combo2.DefaultColorPanelModel;

import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SwingPopupDemo {

	// main : point d'entrée du programme
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				createAndShowGui();
			}
		});
	}

	protected static Rectangle computePopupBounds(JComponent com, int px, int py, int pw, int ph) {
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Point point = new Point();
		// Converting the screen origin gives minus the component's screen location. For example, a
		// component at screen point (300,500) gives (-300,-500).
		SwingUtilities.convertPointFromScreen(point, com);
		Rectangle bounds;
		GraphicsConfiguration gc = com.getGraphicsConfiguration();
		if (gc != null) {
			Insets screenInsets = toolkit.getScreenInsets(gc);
			bounds = gc.getBounds();
			// Taskbar and other insets are removed from the screen size. For example, 1920x1080
			// with a 40-pixel bottom inset leaves a height of 1040.
			bounds.width -= (screenInsets.left + screenInsets.right);
			bounds.height -= (screenInsets.top + screenInsets.bottom);
			// This shifts the screen rectangle into component coordinates. With point (-300,-500)
			// and no top inset, bounds.y becomes -500.
			bounds.x += (point.x + screenInsets.left);
			bounds.y += (point.y + screenInsets.top);
		} else {
			// Without a graphics configuration, the whole screen size is used with no insets.
			bounds = new Rectangle(point, toolkit.getScreenSize());
		}
		Rectangle result = new Rectangle(px, py, pw, ph);
		// The popup flips above the component only if it overflows the bottom and is shorter than
		// the screen. With py 26, ph 600 and bounds y -500, height 1040: 626 > 540 and 600 < 1040,
		// so y becomes -600.
		if (py + ph > bounds.y + bounds.height && ph < bounds.height) {
			result.y = -result.height;
		}
		return result;
	}

	protected static void createAndShowGui() {
		// Instantiate a JFrame object
		JFrame frame = new JFrame();

		// Set the attributes of the frame
		frame.setSize(200, 200);
		frame.setLocation(400, 400);
		frame.getContentPane().add(creteContentPane(frame));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}

	private static Component creteContentPane(final JFrame frame) {
		JPanel panel = new JPanel();
		JButton button = new JButton("click");
		// The popup is anchored to the button.
		final IPopupPanel popup = new ColorPanelPopup(button, 
				DefaultColorPanelModel.createWithDefaults(), 
				new ColorChooserProvider());
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				popup.showPopup();
			}
		});
		panel.add(button);
		return panel;
	}

}
