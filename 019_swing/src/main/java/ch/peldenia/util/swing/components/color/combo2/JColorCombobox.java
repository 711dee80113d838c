/*
 * A combo box for picking a color. Its text field shows the model's selection as text, and a small
 * indicator button to its left paints the selected color. Every change goes through
 * fModel.setSelectedItem: popup buttons, the chooser dialog started from the indicator, and pasted
 * text. The model listener then refreshes the text and the indicator. The ColorPanelPopup shares
 * the same model and is created on first request. Pasting accepts "r, g, b" decimal or "#rrggbb"
 * hex text.
 */
package ch.peldenia.util.swing.components.color.combo2;

import ch.peldenia.util.assertion.Assert;
import ch.peldenia.util.swing.components.color.ColorChooserProvider;
import ch.peldenia.util.swing.components.color.IColorChooserProvider;
import ch.peldenia.util.swing.components.combo.AbstractCombo;
import ch.peldenia.util.swing.layout.FillHorizontalLayout;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextField;

import org.jdesktop.swingx.JXButton;
import org.jdesktop.swingx.painter.Painter;

public final class JColorCombobox extends AbstractCombo {

	private final IColorPanelModel fModel;

	private ColorPanelPopup fColorPopupPanel;

	private JXButton fColorIndicator;

	private final IColorChooserProvider fChooserProvider;

	/**
	 * One to three decimal digits per channel, separated by commas with optional whitespace, for
	 * example "12, 200,7".
	 */
	private static final Pattern sDefaultPattern = Pattern.compile("(\\d{1,3}),\\s*(\\d{1,3}),\\s*(\\d{1,3})");
	/**
	 * Exactly two hex digits per channel, so values always lie in 0–255. A short form such as
	 * "#FFF" does not match.
	 */
	private static final Pattern sHexPattern = Pattern.compile("#([A-Fa-f0-9]{2})([A-Fa-f0-9]{2})([A-Fa-f0-9]{2})");

	public JColorCombobox() {
		this(DefaultColorPanelModel.createWithDefaults(), new ColorChooserProvider());
	}

	public JColorCombobox(final IColorPanelModel model, final IColorChooserProvider chooserProvider) {
		fModel = model;
		fChooserProvider = chooserProvider;
		initComponents();
	}

	@Override
	protected void createPreComponents() {
		createColorIndicator();
		// The constraint string fixes the indicator at 26 by 26. With a padding of 6, that leaves
		// a 14 by 14 color square.
		fEditorPanel.add(fColorIndicator, "h 26!, w 26!");
	}

	@Override
	protected JTextField createTextComponent() {
		return new JTextField() {

			@Override
			public void copy() {
				// Selecting everything first means copy always takes the whole text, whatever part
				// the user had selected.
				selectAll();
				super.copy();
			}

			@Override
			public void paste() {
				final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
				final Transferable trans = clipboard.getContents(null);
				// Only the first plain-text flavor that delivers a String is used. The method
				// returns after it, even if that read failed.
				for (final DataFlavor flavor : trans.getTransferDataFlavors()) {
					if (flavor.getMimeType().startsWith("text/plain") &&
							flavor.getRepresentationClass().equals(String.class)) {
						String content = "";
						try {
							content = (String) trans.getTransferData(flavor);
						} catch (final UnsupportedFlavorException e) {
							Assert.log(e);
						} catch (final IOException e) {
							Assert.log(e);
						}
						// If reading failed, content stays empty and the selection is left alone.
						// Pasted text is never inserted into the field directly; the field changes
						// only through the model listener.
						if (!content.isEmpty()) {
							setObjectFromPaste(content);
						}
						return;
					}
				}
			}
		};
	}

	@Override
	protected ColorPanelPopup getPopupPanel() {
		if (fColorPopupPanel == null) {
			// Built once and reused. Clicks on the indicator and the combo's own popup handling
			// share one ColorPanel and model.
			setColorPopupPanel(new ColorPanelPopup(fEditorPanel, fModel, fChooserProvider));
		}
		return fColorPopupPanel;
	}

	protected void setObjectFromPaste(final String content) {
		Matcher matcher = sDefaultPattern.matcher(content);
		if (matcher.matches()) {
			final int r = Integer.parseInt(matcher.group(1));
			final int g = Integer.parseInt(matcher.group(2));
			final int b = Integer.parseInt(matcher.group(3));
			// The decimal pattern allows up to 999, so values above 255 are dropped here. For
			// example, "300,0,0" changes nothing, while "12,200,7" selects Color(12, 200, 7).
			if (r > 255 || g > 255 || b > 255) {
				return;
			}
			final Color color = new Color(r, g, b);
			fModel.setSelectedItem(color);
			return;
		}
		matcher = sHexPattern.matcher(content);
		if (matcher.matches()) {
			// Prefixing "0x" lets Integer.decode read each pair as hex: "#FF8000" gives r=255,
			// g=128, b=0.
			final int r = Integer.decode("0x" + matcher.group(1));
			final int g = Integer.decode("0x" + matcher.group(2));
			final int b = Integer.decode("0x" + matcher.group(3));
			final Color color = new Color(r, g, b);
			fModel.setSelectedItem(color);
		}
	}

	private void connectModelListener() {
		fModel.addSelectionListener(new IColorModelListener() {

			@Override
			public void itemSelected(final Object selectedItem) {
				selectionChanged(selectedItem);
			}
		});
	}

	private void createColorIndicator() {
		fColorIndicator = new JXButton();
		fColorIndicator.setForegroundPainter(new Painter<JXButton>() {

			private static final int PADDING = 6;

			@Override
			public void paint(final Graphics2D g, final JXButton object, final int width, final int height) {
				Color selectedColor = getSelectedColor();

				if (selectedColor != null) {
					// When the button is disabled, light gray replaces the color. A selection that
					// is not a Color paints no square at all.
					selectedColor = fColorIndicator.isEnabled() ? selectedColor : Color.lightGray;

					g.setColor(selectedColor);
					g.fillRect(PADDING, PADDING, width - (2 * PADDING), height - (2 * PADDING));
				}
			}

			private Color getSelectedColor() {
				final Object item = fModel.getSelectedItem();
				if (item instanceof Color) {
					return (Color) item;
				}
				return null;
			}
		});

		fColorIndicator.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				// Opens the chooser directly, creating the popup on first use, without showing the
				// popup itself.
				getPopupPanel().getColorPanel().openChooserAndSelectResult();
			}
		});
		// Clicking the indicator leaves keyboard focus in the text field.
		fColorIndicator.setFocusable(false);
		fColorIndicator.setRequestFocusEnabled(false);
	}

	private void initComponents() {
		createEditorPanel();
		// The initial text is set directly because the listener is only connected afterwards. It
		// writes to fTextField, so it must run after createEditorPanel.
		setText(fModel.getSelectedItem());
		connectModelListener();

		setLayout(new FillHorizontalLayout());
		add(fEditorPanel);
	}

	private void selectionChanged(final Object selectedItem) {
		setText(selectedItem);
		fColorIndicator.repaint();
	}

	private void setColorPopupPanel(final ColorPanelPopup colorPopupPanel) {
		fColorPopupPanel = colorPopupPanel;
	}

	private void setText(final Object selectedItem) {
		// A null selection keeps the previous text instead of clearing the field.
		if (selectedItem == null) {
			return;
		}
		final String text = fModel.getText(selectedItem);
		fTextField.setText(text);
	}
}
