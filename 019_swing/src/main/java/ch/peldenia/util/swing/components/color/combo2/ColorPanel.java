/*
 * Builds a panel of selection buttons from an IColorPanelModel and writes every choice back into
 * that model through setSelectedItem, so the panel itself never holds a selection. From top to
 * bottom it holds an optional empty-choice button, one text button per non-color object, the color
 * swatch grid, and an optional button that opens a chooser dialog. Listeners registered through
 * addActionListenerForOpenDialog are called before that dialog opens. setModel and setColorChooser
 * throw away the inner panel and rebuild it from the current model and provider.
 */
package ch.peldenia.util.swing.components.color.combo2;

import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.swing.components.color.ColorChooserProvider;
import ch.peldenia.util.swing.components.color.ColorDialogUtil;
import ch.peldenia.util.swing.components.color.IColorChooserProvider;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.jdesktop.swingx.HorizontalLayout;
import org.jdesktop.swingx.JXButton;
import org.jdesktop.swingx.VerticalLayout;
import org.jdesktop.swingx.painter.Painter;

public class ColorPanel extends JComponent {

	/**
	 * Inset in pixels between a swatch button's edge and its filled color square. On a 32 by 32
	 * button this leaves an 18 by 18 square at (7, 7).
	 */
	private static final int PADDING = 7;

	/**
	 * Inner container that holds every button. It is replaced as a whole on each rebuild, not
	 * edited in place.
	 */
	private JPanel fPanel;
	private IColorPanelModel fModel;

	/**
	 * Called with a null event just before the chooser dialog opens, not when a swatch or text
	 * button is clicked.
	 */
	private final ListenerList<ActionListener> fListeners = new ListenerList<ActionListener>();

	private IColorChooserProvider fColorChooserProvider;

	public ColorPanel() {
		this(DefaultColorPanelModel.createWithDefaults());
	}

	public ColorPanel(final IColorPanelModel model) {
		this(model, new ColorChooserProvider());
	}

	public ColorPanel(final IColorPanelModel model, final IColorChooserProvider colorChooserProvider) {
		fModel = model;
		fColorChooserProvider = colorChooserProvider;
		initComponents();
	}

	public void addActionListenerForOpenDialog(final ActionListener listener) {
		fListeners.add(listener);
	}

	public IColorPanelModel getModel() {
		return fModel;
	}

	/**
	 * A selection that is not a Color, such as the empty-choice object, reaches the dialog as a
	 * null starting color. A null result means the dialog was cancelled and leaves the model
	 * unchanged.
	 */
	public void openChooserAndSelectResult() {
		final Object object = fModel.getSelectedItem();
		Color currentColor = null;
		if (object instanceof Color) {
			currentColor = (Color) object;
		}

		final Color newColor = ColorDialogUtil.showDialog(fColorChooserProvider.get(), currentColor);
		if (newColor == null) {
			return; // Cancel clicked
		}
		fModel.setSelectedItem(newColor);
	}

	public void setColorChooser(final IColorChooserProvider provider) {
		fColorChooserProvider = provider;
		if (fModel != null) {
			removeGUIControls();
		}
		// The old inner panel is detached before the new one is built, so only one set of buttons
		// is ever added to this component; validate then lays out the new children.
		recreateUI();
		validate();
	}

	public void setModel(final IColorPanelModel model) {
		if (fModel != null) {
			removeGUIControls();
		}
		fModel = model;
		recreateUI();
		validate();
	}

	/**
	 * Each IColorSetRow becomes a vertical column of swatches, with columns placed side by side. A
	 * "row" of the model is therefore shown as a column on screen.
	 */
	private void addColorSetRows() {
		final JPanel colorSetPanel = new JPanel();
		colorSetPanel.setLayout(new HorizontalLayout(3));

		for (final IColorSetRow row : fModel.getColorSetRows()) {
			final JPanel rowPanel = new JPanel();
			rowPanel.setLayout(new VerticalLayout(3));
			for (final Color color : row.getColors()) {
				final JButton colorButton = createColorButton(color);
				colorButton.addActionListener(createSelectionListener(color));
				rowPanel.add(colorButton);
			}
			colorSetPanel.add(rowPanel);
		}
		fPanel.add(colorSetPanel);
	}

	private void addNonColorObjects() {
		for (final Object nonColorObject : fModel.getNonColorObjects()) {
			final JButton button = new JButton(fModel.getText(nonColorObject));
			button.addActionListener(createSelectionListener(nonColorObject));
			fPanel.add(button);
		}
	}

	/**
	 * The button passes the model's null-selection object itself, not null, so listeners receive
	 * that object when the empty choice is picked.
	 */
	private void addNonControl() {
		final JButton button = new JButton("Keine Angabe");
		button.addActionListener(createSelectionListener(fModel.getNullSelectionObject()));
		fPanel.add(button);
	}

	private void addOpenChooserButton() {
		final JButton button = new JButton("Farbe wählen...");
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				// Listeners run first so they can react, for example by closing a popup, before
				// the modal dialog blocks.
				for (final ActionListener listener : fListeners) {
					listener.actionPerformed(null);
				}
				openChooserAndSelectResult();
			}
		});
		fPanel.add(button);
	}

	private JButton createColorButton(final Color color) {
		final JXButton button = new JXButton();
		button.setPreferredSize(new Dimension(32, 32));
		button.setForegroundPainter(new Painter<JXButton>() {

			// Read once, when the painter is created for this button. A look-and-feel change after
			// that does not alter the focus color.
			private final Color FOCUS_COLOR = UIManager.getColor("Button.focus") == null ? Color.blue : UIManager
					.getColor("Button.focus");

			@Override
			public void paint(final Graphics2D g, final JXButton object, final int width, final int height) {
				g.setBackground(Color.white);
				// The button face is cleared to white first, so only the inset square shows the
				// color.
				g.clearRect(0, 0, width, height);
				g.setColor(color);
				g.fillRect(ColorPanel.PADDING, ColorPanel.PADDING, width - 2 * ColorPanel.PADDING, height - 2
						* ColorPanel.PADDING);

				if (object.isFocusOwner()) {
					g.setStroke(new BasicStroke(2));
					g.setColor(FOCUS_COLOR);
					// A 2-pixel frame at inset 2 marks keyboard focus. On a 32 by 32 button it is
					// 28 by 28, outside the 18-pixel swatch.
					g.drawRect(2, 2, width - 4, height - 4);
				}
			}
		});
		return button;
	}

	private void createPanel() {
		fPanel = new JPanel();
		fPanel.setLayout(new VerticalLayout(3));
		// FlowLayout keeps the inner panel at its preferred size instead of stretching it to fill
		// this component.
		setLayout(new FlowLayout());
		add(fPanel);
	}

	/**
	 * Captures one value per button. A click stores it in the model, which then notifies the
	 * model's own listeners.
	 */
	private ActionListener createSelectionListener(final Object selectedItem) {
		return new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				fModel.setSelectedItem(selectedItem);
			}
		};
	}

	private void initComponents() {
		createPanel();
		if (fModel.getNullSelectionObject() != null) {
			addNonControl();
		}
		addNonColorObjects();
		addColorSetRows();
		if (fColorChooserProvider != null) {
			addOpenChooserButton();
		}
	}

	private void recreateUI() {
		createPanel();
		if (fModel.getNullSelectionObject() != null) {
			addNonControl();
		}
		addNonColorObjects();
		addColorSetRows();
		if (fColorChooserProvider != null) {
			addOpenChooserButton();
		}
	}

	/**
	 * Setting the field to null makes sure nothing later works on the detached panel before
	 * createPanel assigns a new one.
	 */
	private void removeGUIControls() {
		remove(fPanel);
		fPanel = null;
	}

}
