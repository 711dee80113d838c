/*
 * Callback that receives a ColorPickerEvent when a picker model's color changes.
 */
package ch.peldenia.util.swing.components.color;

public interface IColorPickerListener {

	void colorChanged(ColorPickerEvent event);

}
