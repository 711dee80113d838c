/*
 * Builds a combo-like editor: a read-only text field with a button at its right edge that opens a
 * popup panel supplied by the subclass. createEditorPanel drives construction by calling, in
 * order, the subclass hook createPreComponents, createOpenPopupButton and createTextField, and
 * adding the button and text field to one MigLayout panel. The button, the space key in the text
 * field and focus repainting all work through this shared panel and its fields.
 */
package ch.peldenia.util.swing.components.combo;

import ch.peldenia.util.swing.components.color.combo2.JColorCombobox;
import ch.peldenia.util.swing.frame.FrameUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import net.miginfocom.swing.MigLayout;

/**
 * Ein Combo analog einer JComboBox, allerdings mit variablem Popup-Panel.
 */
public abstract class AbstractCombo extends JComponent {
	
	/**
	 * Shared by all instances; each button state gets its own image, resolved relative to the
	 * package of JColorCombobox.
	 */
	protected static final Icon sComboButtonNormalIcon = loadImage("comboButton_normal.png");
	protected static final Icon sComboButtonRolloverIcon = loadImage("comboButton_rollover.png");
	protected static final Icon sComboButtonPressedIcon = loadImage("comboButton_pressed.png");
	protected static final Icon sComboButtonDisabledIcon = loadImage("comboButton_disabled.png");
	
	/**
	 * On an IOException the stack trace is printed and null is returned, so the matching button
	 * state is left without an icon.
	 */
	private static Icon loadImage(final String imageName) {
		try {
			return new ImageIcon(ImageIO.read(JColorCombobox.class.getResource(imageName)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected JButton fOpenPopupButton;
	
	protected JPanel fEditorPanel;
	
	protected JTextField fTextField;
	
	protected void createEditorPanel() {
		// The panel reports the text field's focus as its own, so code that paints it can show the
		// focused look while the text field holds focus.
		fEditorPanel = new JPanel(new MigLayout("ins 0")) {
			@Override
			public boolean isFocusOwner() {
				return fTextField.isFocusOwner();
			};
		};
		
		// Runs before the button and text field are added, so a subclass can place its own
		// components first in the layout.
		createPreComponents();
		createOpenPopupButton();
		// "pos 1al 0" positions the 18x26 button absolutely at the right edge, over the area the
		// text field fills by growing.
		fEditorPanel.add(fOpenPopupButton, "pos 1al 0, w 18!, h 26!");
		createTextField();
		fEditorPanel.add(fTextField, "h 26!, growx, pushx");

		// Space in the text field clicks the button, so the popup can be opened from the keyboard.
		FrameUtil.connectActionWithKeystroke(fTextField, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				fOpenPopupButton.doClick();
			}
		});
	}

	protected void createOpenPopupButton() {
		fOpenPopupButton = new JButton();
		// Not focusable, so clicking it leaves focus in the text field.
		fOpenPopupButton.setFocusable(false);
		fOpenPopupButton.setIcon(sComboButtonNormalIcon);
		fOpenPopupButton.setRolloverIcon(sComboButtonRolloverIcon);
		fOpenPopupButton.setPressedIcon(sComboButtonPressedIcon);
		fOpenPopupButton.setDisabledIcon(sComboButtonDisabledIcon);
		fOpenPopupButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				IPopupPanel popupPanel = getPopupPanel();
				// A second click while the popup is already showing is ignored rather than showing
				// it again.
				if (popupPanel.isVisible()) {
					return;
				}
				popupPanel.showPopup();
			}
		});
	}
	
	protected void createPreComponents() {}

	/**
	 * mit dieser Methode kann der Texteditor ermittelt werden
	 * 
	 * @return Texteditor
	 */
	protected JTextField createTextComponent() {
		return new JTextField();
	}
	
	protected void createTextField() {
		fTextField = createTextComponent();
		// Read-only; the field only displays the value and serves as the focus and key target.
		fTextField.setEditable(false);
		fTextField.setColumns(10);
		// Repaints the panel on every focus change because its isFocusOwner answer follows the
		// text field.
		fTextField.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				fEditorPanel.repaint();
			}
			@Override
			public void focusLost(FocusEvent e) {
				fEditorPanel.repaint();
			}
		});
	}

	/**
	 * Called on each button click, so the subclass must return a non-null panel by then.
	 */
	protected abstract IPopupPanel getPopupPanel();

}
