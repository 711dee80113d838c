/*
 * Contract for a source of the JColorChooser used to pick colors.
 */
package ch.peldenia.util.swing.components.color;

import javax.swing.JColorChooser;

public interface IColorChooserProvider {

	JColorChooser get();

}
