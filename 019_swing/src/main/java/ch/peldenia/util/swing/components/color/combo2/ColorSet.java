/*
 * Ten fixed color families, each a row of six shades ordered from lightest to darkest, served as
 * IColorSetRow rows for the color panel's swatch grid.
 */
package ch.peldenia.util.swing.components.color.combo2;

import ch.peldenia.util.assertion.Assert;

import java.awt.Color;

public enum ColorSet implements IColorSetRow {
	/**
	 * Grey scale from white (255,255,255) down to black (0,0,0) in steps of 51.
	 */
	black(new Color(255, 255, 255), new Color(204, 204, 204), new Color(153, 153, 153), new Color(102, 102, 102),
			new Color(51, 51, 51), new Color(0, 0, 0)),

	blue(new Color(228, 242, 255), new Color(185, 212, 240), new Color(111, 159, 207), new Color(42, 105, 168),
			new Color(13, 71, 129), new Color(0, 47, 96)),

	turquoise(new Color(227, 255, 253), new Color(185, 240, 238), new Color(111, 207, 203), new Color(41, 168, 163),
			new Color(13, 129, 125), new Color(0, 96, 93)),

	green(new Color(240, 255, 227), new Color(209, 240, 185), new Color(156, 207, 111), new Color(101, 168, 40),
			new Color(67, 129, 13), new Color(44, 96, 0)),

	lime(new Color(250, 254, 229), new Color(236, 244, 181), new Color(210, 224, 102), new Color(167, 185, 31),
			new Color(123, 139, 11), new Color(84, 94, 8)),

	yellow(new Color(255, 251, 227), new Color(252, 246, 194), new Color(250, 230, 100), new Color(200, 180, 8),
			new Color(142, 127, 0), new Color(96, 84, 0)),

	orange(new Color(255, 243, 228), new Color(251, 217, 173), new Color(233, 168, 84), new Color(197, 117, 13),
			new Color(142, 79, 0), new Color(96, 54, 0)),

	red(new Color(255, 230, 230), new Color(240, 185, 185), new Color(207, 111, 111), new Color(168, 44, 44),
			new Color(129, 13, 13), new Color(96, 0, 0)),

	pink(new Color(255, 228, 249), new Color(240, 185, 228), new Color(207, 111, 186), new Color(168, 42, 140),
			new Color(129, 13, 104), new Color(96, 0, 75)),

	purple(new Color(236, 227, 255), new Color(202, 185, 240), new Color(141, 111, 207), new Color(82, 41, 168),
			new Color(49, 13, 129), new Color(30, 0, 96));

	/**
	 * Number of shades each constant must supply; the constructor checks for it.
	 */
	public static final int COLOR_NUANCES_COUNT = 6;

	private Color[] fColor;

	/**
	 * Receives the shades as varargs and passes the length check, tagged with the constant's name,
	 * to Assert.assertParam before storing them.
	 */
	private ColorSet(final Color... color) {
		Assert.assertParam(color.length == COLOR_NUANCES_COUNT,
				new Object[] { "Not all or too much colors where specified.", this.name() });
		fColor = color;
	}

	@Override
	public Color[] getColors() {
		// Returns the stored array itself, so a change made by any caller alters the shared enum
		// constant for every user.
		return fColor;
	}
}
