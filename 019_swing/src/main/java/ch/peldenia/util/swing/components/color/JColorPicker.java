/*
 * Edits a Color held in an IColorPickerModel through three controls: a "Transparent" check box, a
 * six-digit hex text field and a square button that opens a modal JColorChooser. Each control
 * writes the user's edit to the model. The model listener then calls repaintColor, which pushes
 * the color back into all three controls. setModel repaints straight away, so the controls must
 * exist before a model is set. The update methods skip any control that already shows the value,
 * which avoids firing its listener again.
 */
package ch.peldenia.util.swing.components.color;

import ch.peldenia.util.model.dispose.IDisposable;
import ch.peldenia.util.swing.ColorUtil;
import ch.peldenia.util.swing.models.DocumentHelper;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;
import java.text.ParseException;

import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.MaskFormatter;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXButton;
import org.jdesktop.swingx.color.EyeDropperColorChooserPanel;
import org.jdesktop.swingx.painter.AbstractPainter;
import org.jdesktop.swingx.painter.Painter;

public class JColorPicker extends JComponent {

	/**
	 * Mask of six hex digits; its length is also the only text length that gets decoded into a
	 * color.
	 */
	private static final String HEX_COLOR_FORMAT = "HHHHHH";

	/**
	 * Fills the button, less a 4-pixel border, with the current color; a 30x30 button gets a 22x22
	 * square at (4,4). changeColorOnPainter casts both button painters to this type, so they must
	 * stay ButtonPainters.
	 */
	private static final class ButtonPainter extends
	AbstractPainter<JXButton> {
		private static int OFFSET = 4;
		private Color fColor;

		@Override
		public void doPaint(final Graphics2D g, final JXButton obj,
				final int width, final int height) {
			g.setPaint(fColor);
			g.fillRect(OFFSET, OFFSET, width - 2 * OFFSET, height - 2
					* OFFSET);
		}

		public void setColor(final Color color) {
			fColor = color;
		}
	}

	/**
	 * OK listener for the chooser dialog: it holds the starting color and replaces it with the
	 * chooser's color only when OK fires, so a cancel or close returns the starting color.
	 */
	static class ColorTracker implements ActionListener, Serializable {
		JColorChooser chooser;
		Color color;

		public ColorTracker(final JColorChooser chooser, final Color color) {
			this.chooser = chooser;
			this.color = color;

		}

		@Override
		public void actionPerformed(final ActionEvent e) {
			color = chooser.getColor();
		}

		public Color getColor() {
			return color;
		}
	}


	public static void main(final String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				final JFrame frame = new JFrame();
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.getContentPane().add(new JColorPicker());
				frame.setSize(200, 200);
				frame.setVisible(true);

			}
		});
	}

	private JPanel fPanel;
	private JXButton fOpenDialogButton;
	private JFormattedTextField fHexColorText;
	private IDisposable fModelDisposable;
	private IColorPickerModel fModel;
	private JCheckBox fTransparentButton;

	public JColorPicker() {
		initComponents();
	}

	public IColorPickerModel getModel() {
		return fModel;
	}

	/**
	 * Disposing the previous registration stops the old model from repainting this component.
	 * fModel.addListener is called directly, so a null model throws. The final repaint shows the
	 * new model's color at once.
	 */
	public void setModel(final IColorPickerModel model) {
		if (fModelDisposable != null) {
			fModelDisposable.dispose();
		}

		fModel = model;
		fModelDisposable = fModel.addListener(createModelListener());

		repaintColor(fModel.getColor());
	}

	/**
	 * Disables the button for colors ColorUtil treats as transparent, so the dialog cannot open
	 * then; both painters are recolored.
	 */
	protected void updateButtonComponent(final Color color) {
		fOpenDialogButton.setEnabled(isControlChoosesComponentEnabled(color));
		changeColorOnPainter(color, fOpenDialogButton.getBackgroundPainter());
		changeColorOnPainter(color, fOpenDialogButton.getForegroundPainter());
		fOpenDialogButton.repaint();
	}

	private void changeColorOnPainter(final Color color, final Painter<?> painter) {
		((ButtonPainter) painter).setColor(color);

	}

	private ItemListener createCheckBoxListener() {
		return new ItemListener() {

			@Override
			public void itemStateChanged(final ItemEvent e) {
				// Checked keeps the model's RGB and sets alpha to 0. Unchecked decodes the hex
				// text instead, which yields an opaque color, or falls back to black when the text
				// is not six characters long.
				final boolean state = e
						.getStateChange() == ItemEvent.SELECTED;
				if (state) {
					final Color color = fModel.getColor();
					fModel.setColor(new Color(color.getRed(), color
							.getGreen(), color.getBlue(), 0));
				} else {
					final Color colorFromText = createColorFromDocumentContent(fHexColorText.getDocument());
					final Color colorToSet = colorFromText == null ? Color.black : colorFromText;
					fModel.setColor(colorToSet);
				}
			}
		};

	}

	private void createColorComponent() {
		fOpenDialogButton = new JXButton();
		fOpenDialogButton.setBackgroundPainter(createColorRectanlgePainter());
		fOpenDialogButton.setForegroundPainter(createColorRectanlgePainter());
		fOpenDialogButton.addActionListener(openColorChooserDialog());

		fPanel.add(fOpenDialogButton, "w 30!, h 30!");
	}

	/**
	 * Returns null for empty text or any length other than six. Otherwise it decodes "#" plus the
	 * text, so "FF8000" gives the opaque color (255,128,0).
	 */
	private Color createColorFromDocumentContent(final Document document) {
		final String text = DocumentHelper.getText(document);
		if (text.isEmpty()) {
			return null;
		}
		if (text.length() != HEX_COLOR_FORMAT.length()) {
			return null;
		}
		return Color.decode("#" + text);

	}

	private Painter<JXButton> createColorRectanlgePainter() {
		return new ButtonPainter();

	}

	private MaskFormatter createFormatter() {
		try {
			final MaskFormatter maskFormatter = new MaskFormatter(
					HEX_COLOR_FORMAT);
			// With no placeholder string, positions not yet typed show the character '0'.
			maskFormatter.setPlaceholder(null);
			maskFormatter.setPlaceholderCharacter('0');
			return maskFormatter;
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}

	}

	private void createHexColorTextComponent() {
		fHexColorText = new JFormattedTextField(createFormatter());
		fPanel.add(fHexColorText, "w 70!");
		fHexColorText.setEditable(true);
		fHexColorText.getDocument().addDocumentListener(createTextDocumentListener());
	}
	
	private IColorPickerListener createModelListener() {
		return new IColorPickerListener() {

			@Override
			public void colorChanged(final ColorPickerEvent event) {
				repaintColor(event.getColor());
			}
		};
	}

	private void createPanel() {
		fPanel = new JPanel();
		fPanel.setLayout(new MigLayout("nogrid, fillx, ins 0"));
	}
	
	private DocumentListener createTextDocumentListener() {

		return new DocumentListener() {

			@Override
			public void changedUpdate(final DocumentEvent e) {

			}

			@Override
			public void insertUpdate(final DocumentEvent e) {
				changed(e);
			}

			@Override
			public void removeUpdate(final DocumentEvent e) {
				changed(e);
			}

			// Partial input is ignored, so the model changes only once a full six-character value
			// is present. The remove half of a setText produces empty text and is skipped here.
			private void changed(final DocumentEvent e) {
				final Color color = createColorFromDocumentContent(e.getDocument());
				if (color == null) {
					return;
				}
				fModel.setColor(color);
			}
		};
	}

	private void createTransparentComponent() {

		fTransparentButton = new JCheckBox("Transparent");
		fPanel.add(fTransparentButton, "wrap");
		fTransparentButton.addItemListener(createCheckBoxListener());
	}

	private Color getColorFromDialog() {
		final JColorChooser chooser = new JColorChooser();
		chooser.addChooserPanel(new EyeDropperColorChooserPanel());
		return showDialog(chooser);
	}

	/**
	 * The panel comes first because each create method adds to fPanel. setModel comes last because
	 * its repaint touches every control.
	 */
	private void initComponents() {
		setLayout(new FlowLayout());

		createPanel();

		createTransparentComponent();
		createHexColorTextComponent();
		createColorComponent();

		add(fPanel);
		setModel(new DefaultColorPickerModel());
	}

	private boolean isControlChoosesComponentEnabled(final Color color) {
		return !ColorUtil.isTransparentColor(color);
	}

	private ActionListener openColorChooserDialog() {
		return new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				// The dialog blocks until closed; on cancel the current model color comes back and
				// is set again.
				fModel.setColor(getColorFromDialog());
			}
		};
	}
	
	private void repaintColor(final Color color) {
		updateTransparentComponent(color);
		updateTextComponent(color);
		updateButtonComponent(color);
	}

	/**
	 * Modal with no parent, so setVisible returns only after the dialog closes, and the tracker's
	 * color is read after the user's choice.
	 */
	private Color showDialog(final JColorChooser chooser) {
		chooser.setColor(fModel.getColor());
		final ColorTracker ok = new ColorTracker(chooser, fModel.getColor());
		final JDialog dialog = JColorChooser.createDialog(null, "Farbe w\u00e4hlen",	true, chooser, ok, null);
		dialog.setVisible(true);
		return ok.getColor();
	}

	/**
	 * Comparing without case avoids rewriting text that differs only in letter case; a rewrite
	 * fires document events and replaces the user's typing.
	 */
	private void updateTextComponent(final Color color) {
		fHexColorText.setEnabled(isControlChoosesComponentEnabled(color));

		final String hexString = ColorUtil.asHexString(color);
		final String textFieldText = fHexColorText.getText();
		if (textFieldText.equalsIgnoreCase(hexString)) {
			return;
		}
		fHexColorText.setText(hexString);
	}


	/**
	 * setSelected fires the item listener, which writes to the model, so the check box is only
	 * touched when its state differs.
	 */
	private void updateTransparentComponent(final Color color) {
		if (fTransparentButton.isSelected() == ColorUtil.isTransparentColor(color)) {
			return;
		}
		fTransparentButton.setSelected(ColorUtil.isTransparentColor(color));
	}


}
