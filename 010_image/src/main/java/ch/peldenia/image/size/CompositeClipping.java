/*
 * A Clipping that always has a parent, which ImageConversion applies before this clipping.
 */
package ch.peldenia.image.size;

public class CompositeClipping extends Clipping {

	private final Clipping fParent;

	public CompositeClipping(Clipping parent, int x, int y, int width, int height, double scale, int rotate) {
		super(x, y, width, height, scale, rotate);
		if (parent == null) {
			throw new IllegalArgumentException("Parent cannot be null. If you want a clipping with no parent: use Clipping instead of CompositeClipping.");
		}
		fParent = parent;
	}

	@Override
	public Clipping getParent() {
		return fParent;
	}

	@Override
	public boolean hasParent() {
		return true;
	}

	/**
	 * Keeps the parent, so clippings derived through scale, incrementRotate or centering stay in
	 * the same chain.
	 */
	@Override
	protected Clipping getCopy() {
		return new CompositeClipping(fParent, getX(), getY(), getWidth(), getHeight(), getScale(), getRotate());
	}

}
