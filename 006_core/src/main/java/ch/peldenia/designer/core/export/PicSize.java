package ch.peldenia.designer.core.export;

import java.awt.Dimension;

/**
 * Bild Größe für einen speziellen Bildtyp: preferred und max
 *
 */
public final class PicSize {

	private Dimension fPrefSize;
	private Dimension fMaxSize;

	/**
	 * Initialisiert preferred und max Größe mit denselben Werten.
	 */
	public PicSize(final int pXPixel, final int pYPixel) {
		// Two separate Dimension objects, so mutating one does not change the other. The setters
		// and getters store and return the given objects themselves, so callers share them.
		this.fPrefSize = new Dimension(pXPixel, pYPixel);
		this.fMaxSize =  new Dimension(pXPixel, pYPixel);
	}
	/**
	 * @return the maxSize
	 */
	public Dimension getMaxSize() {
		return this.fMaxSize;
	}
	/**
	 * @return the prefSize
	 */
	public Dimension getPrefSize() {
		return this.fPrefSize;
	}
	/**
	 * @param pMaxSize the maxSize to set
	 */
	public void setMaxSize(final Dimension pMaxSize) {
		this.fMaxSize = pMaxSize;
	}
	/**
	 * @param pPrefSize the prefSize to set
	 */
	public void setPrefSize(final Dimension pPrefSize) {
		this.fPrefSize = pPrefSize;
	}

}
