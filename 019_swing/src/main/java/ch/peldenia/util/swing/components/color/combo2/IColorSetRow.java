/*
 * One group of colors; ColorPanel shows each group as a vertical column.
 */
package ch.peldenia.util.swing.components.color.combo2;

import java.awt.Color;

public interface IColorSetRow {
	Color[] getColors();
}
