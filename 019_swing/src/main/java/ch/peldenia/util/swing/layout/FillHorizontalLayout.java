/*
 * Sizes the container as the children's widths plus the gaps and insets, and takes the tallest
 * child's height. layoutContainer measures that preferred size against the actual width to find
 * the width to share out. Children are read from the container on every call, so the add and
 * remove callbacks need no bookkeeping.
 */
package ch.peldenia.util.swing.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the children out in one row, gap apart, at the full height of the container. The width
 * beyond the preferred widths is shared out equally, so a single child fills the container.
 */
public final class FillHorizontalLayout implements LayoutManager {

	private final int fGap;

	public FillHorizontalLayout() {
		this(0);
	}

	public FillHorizontalLayout(final int gap) {
		fGap = gap;
	}

	@Override
	public void addLayoutComponent(final String name, final Component comp) {
	}

	@Override
	public void removeLayoutComponent(final Component comp) {
	}

	@Override
	public Dimension preferredLayoutSize(final Container parent) {
		return size(parent, true);
	}

	@Override
	public Dimension minimumLayoutSize(final Container parent) {
		return size(parent, false);
	}

	@Override
	public void layoutContainer(final Container parent) {
		final Component[] children = parent.getComponents();
		final int n = children.length;
		if (n == 0) {
			return;
		}
		final Insets insets = parent.getInsets();
		// extra is negative when the container is narrower than preferred, and then every child
		// shrinks by its share.
		final int extra = parent.getWidth() - preferredLayoutSize(parent).width;
		final int height = parent.getHeight() - insets.top - insets.bottom;
		int x = insets.left;
		for (int i = 0; i < n; i++) {
			// Integer division leaves a remainder, which goes to the last child: an extra of 9
			// over 2 children gives 4 and 5, and an extra of -7 gives -3 and -4.
			final int width = children[i].getPreferredSize().width + extra / n + (i == n - 1 ? extra % n : 0);
			children[i].setBounds(x, insets.top, width, height);
			x += width + fGap;
		}
	}

	private Dimension size(final Container parent, final boolean preferred) {
		final Insets insets = parent.getInsets();
		final Component[] children = parent.getComponents();
		// Gaps are counted n - 1 times, and with no children the width is only the insets.
		final Dimension result = new Dimension(insets.left + insets.right + Math.max(0, children.length - 1) * fGap, 0);
		for (final Component child : children) {
			final Dimension d = preferred ? child.getPreferredSize() : child.getMinimumSize();
			result.width += d.width;
			result.height = Math.max(result.height, d.height);
		}
		result.height += insets.top + insets.bottom;
		return result;
	}
}
