package ch.peldenia.util.swing.components.color.combo.entry;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;

import javax.swing.JList;

/**
 * The UI for a specific entry in the combo box.
 * 
 */
public interface IEntryUI {

	/**
	 * Returns the component which handle the visual representation of the
	 * entry. The returned component can be selected and focused.
	 * 
	 * @param isSelected
	 *            Returns true if the current entry is selected.
	 * @param aList
	 *            The JList which is used by the combo box.
	 * @return The component which handle the visual representation of the
	 *         entry.
	 */
	Component getCellRenderComponent(final boolean isSelected, JList aList);

	/**
	 * Returns a color suggestion for the color dialog. If this returns null, no
	 * color will be displayed.
	 * 
	 * @return the color suggestion for the color dialog.
	 */
	Color getColorSuggestionForDialog();

	/**
	 * Returns the entry.
	 * 
	 * @return the entry.
	 */
	IEntry getEntry();

	/**
	 * Returns the name of the entry. The name will be displayed in the combox.
	 * 
	 * @return The name of the entry.
	 */
	String getName();

	/**
	 * Returns true, if this entry can be selected.
	 * 
	 * @return True, if this entry can be selected.
	 */
	boolean isSelecteable();

	/**
	 * Returns true if this entry is visible in the editor.
	 * 
	 * @param editor
	 *            the editor.
	 * @return True if the editor can draw this entry.
	 */
	boolean isVisbleInEditor(IVisibleInEditorContext editor);

	/**
	 * Paint the button. <code>width</code> and <code>height</code> of the
	 * JXButton. <code>x</code> and <code>y</code> starting from the
	 * <code>BORDER_GAP + borderWidth</code>. The border width is 1.
	 * 
	 * @param g
	 *            the graphics object.
	 * @param x
	 *            the x start position.
	 * @param y
	 *            the y start position.
	 * @param width
	 *            the available width.
	 * @param height
	 *            the available height.
	 */
	void paintButton(Graphics2D g, int x, int y, int width, int height);
}
