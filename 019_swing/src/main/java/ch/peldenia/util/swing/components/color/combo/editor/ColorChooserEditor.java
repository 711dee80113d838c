/*
 * Provides a combo-box editor made of a fixed-size colour button and a read-only text field that
 * shows the current entry's name. An entry arrives either through setItem or from the colour
 * dialog opened by the button. Both paths go through setCurrentEntry, which stores the entry,
 * shows its name and selects the text. A colour picked in the dialog is wrapped into a new entry
 * and announced to the registered action listeners. The button's painter draws the current entry
 * inside a small inset.
 */
package ch.peldenia.util.swing.components.color.combo.editor;

import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.swing.ColorUtil;
import ch.peldenia.util.swing.components.color.ColorDialogUtil;
import ch.peldenia.util.swing.components.color.combo.DefaultEntryFactoryProvider;
import ch.peldenia.util.swing.components.color.combo.entry.IEntryUI;
import ch.peldenia.util.swing.components.color.combo.entry.color.ColorEntry;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXButton;
import org.jdesktop.swingx.painter.Painter;

public class ColorChooserEditor implements ComboBoxEditor {

	private final static int BORDER_WIDTH = 1;

	private final static int BORDER_GAP = 4;

	/**
	 * With the button fixed at 32 by 18 and an inset of 5, the entry is painted at (5, 5) with
	 * size 22 by 8.
	 */
	private final class ColorButtonForegroundPainter implements Painter<JXButton> {
		@Override
		public void paint(Graphics2D g, JXButton aObject, int width, int height) {
			g.clearRect(0, 0, width, height);
			final int widthToFill = width - ((BORDER_GAP + BORDER_WIDTH) * 2);
			final int heightToFill = height - ((BORDER_GAP + BORDER_WIDTH) * 2);
			fCurrentEntry.paintButton(g, BORDER_GAP + BORDER_WIDTH, BORDER_GAP + BORDER_WIDTH, widthToFill, heightToFill);
		}
	}

	/**
	 * Only buttonPressed fires events to these listeners, so add and remove must keep them in step
	 * with the text field's own listeners.
	 */
	private final ListenerList<ActionListener> fActionListeners = new ListenerList<>();

	private final JPanel fPanel;

	/**
	 * Null until setItem or a dialog pick supplies an entry, yet the painter and buttonPressed
	 * both read it.
	 */
	private IEntryUI fCurrentEntry;

	private JTextField fTextEditor;

	private JXButton fButton;

	public ColorChooserEditor() {
		fPanel = initComponents();
	}

	@Override
	public void addActionListener(final ActionListener l) {
		fActionListeners.add(l);
		// Action events from the text field also reach the listener.
		fTextEditor.addActionListener(l);
	}

	@Override
	public Component getEditorComponent() {
		return fPanel;
	}

	@Override
	public Object getItem() {
		return fCurrentEntry;
	}

	@Override
	public void removeActionListener(final ActionListener l) {
		fActionListeners.remove(l);
		fTextEditor.removeActionListener(l);
	}

	@Override
	public void selectAll() {
		fTextEditor.selectAll();
		// Because setCurrentEntry calls this, every entry change moves focus to the text field.
		fTextEditor.requestFocus();
	}

	@Override
	public void setItem(final Object anObject) {
		// The identity check skips redundant updates, including setting null while no entry is
		// held.
		if (anObject == fCurrentEntry) {
			return;
		} else if (anObject instanceof IEntryUI) {
			final IEntryUI entryUI = (IEntryUI) anObject;
			setCurrentEntry(entryUI);
		} else {
			// Any other item is printed and ignored, leaving the current entry in place.
			System.out.println(new StringBuilder("setItem with ").append(anObject).toString());
		}
	}

	protected void fireActionEvent(final IEntryUI entryUI) {
		for (final ActionListener listener : fActionListeners) {
			final ActionEvent event = new ActionEvent(fButton, ActionEvent.ACTION_PERFORMED, entryUI.toString());
			listener.actionPerformed(event);
		}
	}

	/**
	 * Requires a current entry, since its color suggestion seeds the dialog. A cancelled dialog
	 * returns the suggested colour (null only when there is none).
	 */
	private void buttonPressed() {
		final Color color = ColorDialogUtil.openDialog(fCurrentEntry.getColorSuggestionForDialog());
		if (color == null) {
			return;
		}
		// The hex string from ColorUtil becomes the new entry's displayed name.
		final ColorEntry entry = new ColorEntry(color, ColorUtil.asHexString(color));
		final IEntryUI entryUI = DefaultEntryFactoryProvider.getColorEntryFactory().create(entry);
		// The entry is stored before the event fires, so listeners that call getItem see the new
		// colour.
		setCurrentEntry(entryUI);
		fireActionEvent(entryUI);
	}

	private Painter<JXButton> createBackgroundPainter() {
		return null;
	}

	private Painter<JXButton> createForegrounPainter() {
		return new ColorButtonForegroundPainter();
	}

	private ActionListener createOpenColorDialogListener() {
		return new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				buttonPressed();
			}
		};
	}

	private JPanel initComponents() {
		final JPanel editorPanel = new JPanel();
		// The panel has no insets and fills the cell, so the text field's white runs to the
		// combo's edges.
		editorPanel.setLayout(new MigLayout("ins 0, fill"));

		fButton = new JXButton();
		fButton.setBackgroundPainter(createBackgroundPainter());
		fButton.setForegroundPainter(createForegrounPainter());
		fButton.addActionListener(createOpenColorDialogListener());
		// The '!' sizes make the button exactly 18 high and 32 wide, the size the painter's inset
		// arithmetic assumes.
		editorPanel.add(fButton, "h 18!, w 32!");

		fTextEditor = new JTextField("", 9);
		fTextEditor.setBorder(null);
		fTextEditor.setEditable(false);
		fTextEditor.setBackground(Color.white);
		editorPanel.add(fTextEditor, "grow, push x");

		// The panel copies the text field's background so the area around the button matches it.
		editorPanel.setBackground(fTextEditor.getBackground());
		return editorPanel;
	}

	private void setCurrentEntry(final IEntryUI entryUI) {
		fCurrentEntry = entryUI;
		fTextEditor.setText(fCurrentEntry.getName());
		selectAll();
	}

}
