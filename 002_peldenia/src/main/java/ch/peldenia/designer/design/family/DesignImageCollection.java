/*
 * Offers the built-in DesignImages set as a read-only image collection: the constructor wraps
 * every constant except noImage in a description, and getImages exposes that list unmodifiable.
 * getImageDescForSourceFactory turns a DesignImageSourceFactory back into a matching description.
 * Adding and removing are reported as unsupported, so the list stays fixed after construction.
 */
package ch.peldenia.designer.design.family;

import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;
import ch.peldenia.designer.core.model.design.family.image.AbstractImageCollection;
import ch.peldenia.designer.core.model.design.family.image.AbstractImageDescription;
import ch.peldenia.designer.core.model.design.family.image.IImageDescription;
import ch.peldenia.designer.design.family.commands.images.DesignImageSourceFactory;
import ch.peldenia.designer.design.family.commands.images.DesignImages;
import ch.peldenia.designer.ui.util.ribbon.builder.impl.AsyncIcon;
import ch.peldenia.designer.ui.util.ribbon.builder.impl.FixedBackgroundResizableIcon;
import ch.peldenia.image.IImageSourceFactory;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.Icon;

import svg.IconLoader;

public class DesignImageCollection extends AbstractImageCollection {

	/**
	 * Wraps one DesignImages constant, and equality rests on that constant, so a description from
	 * the constructor and one rebuilt in getImageDescForSourceFactory from the same constant
	 * compare equal.
	 */
	private static class DesignImageDescription extends AbstractImageDescription {
		private final DesignImages fImage;

		public DesignImageDescription(final DesignImages image) {
			this.fImage = image;
		}

		@Override
		public boolean equals(final Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (this.getClass() != obj.getClass()) {
				return false;
			}
			final DesignImageDescription other = (DesignImageDescription) obj;
			if (this.fImage == null) {
				if (other.fImage != null) {
					return false;
				}
			} else if (!this.fImage.equals(other.fImage)) {
				return false;
			}
			return true;
		}

		@Override
		public IImageSourceFactory getImageSourceFactory() {
			// A new factory is built on each call, holding the same constant so it can later be
			// mapped back in getImageDescForSourceFactory.
			return new DesignImageSourceFactory(this.fImage);
		}

		@Override
		public String getLabel() {
			return this.fImage.getLabel();
		}

		@Override
		public int hashCode() {
			final int result = super.hashCode();
			return 31 * result + (this.fImage == null ? 0 : this.fImage.hashCode());
		}

		@Override
		public BufferedImage loadImage() {
			// Asks the constant for its image source with the fixed argument 3.0F and returns that
			// source's image.
			return this.fImage.getImageSource(3.0F).getImage();
		}

		@Override
		public String toString() {
			return this.getLabel();
		}

	}

	private final List<IImageDescription> fImages = new ArrayList<IImageDescription>();

	public DesignImageCollection() {

		for (final DesignImages img : DesignImages.values()) {
			// noImage is left out, so the list holds one description per remaining constant.
			if (!img.equals(DesignImages.noImage)) {
				IImageDescription desc = new DesignImageDescription(img);
				this.fImages.add(desc);

			}

		}

	}

	public void add() {

	}

	@Override
	public Icon getIcon() {
		// The icon is loaded from an SVG path, fixed at 48 by 48 and wrapped in AsyncIcon.
		IconDefinition def = IconDefinition.createTransparent(IconLoader.getIconPath("peldenia.svg"));
		return new AsyncIcon(FixedBackgroundResizableIcon.create(def, new Dimension(48, 48)));
	}

	@Override
	public IImageDescription getImageDescForSourceFactory(final IImageSourceFactory prevImageFactory) {
		// Factories of any other type, and null, yield null rather than a description.
		if (!(prevImageFactory instanceof DesignImageSourceFactory)) {
			return null;
		}
		final DesignImageSourceFactory factory = (DesignImageSourceFactory) prevImageFactory;
		return new DesignImageDescription(factory.getDesignImage());
	}

	@Override
	public Collection<IImageDescription> getImages() {
		return Collections.unmodifiableCollection(this.fImages);
	}

	@Override
	public String getLabel() {
		return "Mitgeliefert";
	}

	/**
	 * Always returns false and leaves the list unchanged, matching supportsRemove.
	 */
	@Override
	public boolean remove(final IImageDescription description) {
		return false;

	}

	@Override
	public boolean supportsAdd() {
		return false;
	}

	@Override
	public boolean supportsRemove() {
		return false;

	}

}
