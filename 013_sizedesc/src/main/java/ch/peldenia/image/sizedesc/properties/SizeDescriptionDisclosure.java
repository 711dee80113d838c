/*
 * Supplies the property-panel disclosure for a size description: one item for choosing a preset
 * dimension and one for entering a custom width and height. Each item's addTo builds its
 * properties through the setup DSL and binds them to value handlers created in the constructor, so
 * the handlers exist before items() can be read. The handlers read from and write to the shared
 * ISizeDescription inside the caller's update transaction. The disclosure-item handler switches
 * the size type, which picks the active item by its type id.
 */
package ch.peldenia.image.sizedesc.properties;

import ch.peldenia.core.properties.IDisclosureItemAddable;
import ch.peldenia.core.properties.IResponsiveDisclosure;
import ch.peldenia.core.properties.WLIntValueHandler;
import ch.peldenia.core.properties.WLSelectionValueHandler;
import ch.peldenia.core.properties.WLStringValueHandler;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.image.size.Dimension;
import ch.peldenia.image.sizedesc.ISizeDescription;
import ch.peldenia.image.sizedesc.SizeType;
import ch.peldenia.image.sizedesc.nls.Messages;
import ch.peldenia.properties.dsl.IPropertyAddableSetup;
import ch.peldenia.ui.util.ILabelEnum;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Point;

public class SizeDescriptionDisclosure implements IResponsiveDisclosure {

	/**
	 * Custom size item, identified by the stCustom type id; shows width and height either as
	 * bounded sliders or as plain integer fields.
	 */
	private class CustomSizeItem implements IDisclosureItemAddable {

		@Override
		public void addTo(final IPropertyAddableSetup setup) {
			// When constrained, slider bounds come from the first and last entries of fDimensions,
			// so the list's order decides the range, and an empty list makes get throw
			// IndexOutOfBoundsException.
			if (fConstrained)
				setup.intProperty("width")
						.asSlider()
						.withRange(getMinimumWidth(), getMaximumWidth(), 10, 1)
						.valueHandler(fWidthValueHandler)
						.label(Messages.SizeDescriptionDisclosure_0)
						.intProperty("height")
						.asSlider()
						.withRange(getMinimumHeight(),
								getMaximumHeight(), 10, 1)
						.valueHandler(fHeightValueHandler)
						.label(Messages.SizeDescriptionDisclosure_1);
			else
				setup.intProperty("width").valueHandler(fWidthValueHandler)
						.label(Messages.SizeDescriptionDisclosure_0)
						.intProperty("height").valueHandler(fHeightValueHandler)
						.label(Messages.SizeDescriptionDisclosure_1);

		}

		@Override
		public String getLabel() {
			return Messages.SizeDescriptionDisclosure_2;
		}

		@Override
		public String getTypeId() {
			return SizeType.stCustom.toString();
		}

		private int getMaximumHeight() {
			return fDimensions.get(fDimensions.size() - 1).getHeight();
		}

		private int getMaximumWidth() {
			return fDimensions.get(fDimensions.size() - 1).getWidth();
		}

		private int getMinimumHeight() {
			return fDimensions.get(0).getHeight();
		}

		private int getMinimumWidth() {
			return fDimensions.get(0).getWidth();
		}
	}

	/**
	 * Preset item, identified by the stDimension type id, offering every entry of fDimensions as a
	 * selection.
	 */
	private class DimensionItem implements IDisclosureItemAddable {

		@Override
		public void addTo(final IPropertyAddableSetup setup) {
			setup.selectionProperty("imageDimension")
					.values(fDimensions)
					.valueHandler(fDimensionSizeValueHandler)
					.label(Messages.SizeDescriptionDisclosure_4);
		}

		@Override
		public String getLabel() {
			return Messages.SizeDescriptionDisclosure_5;
		}

		@Override
		public String getTypeId() {
			return SizeType.stDimension.toString();
		}
	}

	public static SizeDescriptionDisclosure create(
			final ISizeDescription sizeDesc) {
		return new SizeDescriptionDisclosure(sizeDesc, true, Dimension
				.normal(), false);
	}

	public static SizeDescriptionDisclosure createWithoutPerImageSizeItem(
			final ISizeDescription sizeDesc) {
		return new SizeDescriptionDisclosure(sizeDesc, false, Dimension
				.normal(), false);
	}

	/**
	 * Lets the caller supply the dimension list and, with constrained true, turn the custom size
	 * fields into sliders bounded by that list.
	 */
	public static SizeDescriptionDisclosure createWithoutPerImageSizeItem(
			final ISizeDescription sizeDesc, final List<Dimension> dimensions,
			final boolean constrained) {
		return new SizeDescriptionDisclosure(sizeDesc, false, dimensions,
				constrained);
	}

	public static Point NONE = new Point(-1, -1);

	private final ISizeDescription fSizeDescription;
	private WLSelectionValueHandler fDimensionSizeValueHandler;
	private WLIntValueHandler fWidthValueHandler;
	private WLIntValueHandler fHeightValueHandler;
	private final List<IDisclosureItemAddable> fItems = new ArrayList<>();
	private final List<Dimension> fDimensions;
	private final boolean fConstrained;

	private SizeDescriptionDisclosure(final ISizeDescription sizeDesc,
			final boolean includePerImageSizeItem,
			final List<Dimension> dimensions, final boolean constrained) {
		fSizeDescription = sizeDesc;
		fDimensions = dimensions;
		fConstrained = constrained;
		setupDisclosureItems(includePerImageSizeItem);
	}

	public String getActiveItemId() {
		return fSizeDescription.getSizeType().toString();
	}

	/**
	 * Bridges the active item id and the size type: getValue yields the type's string, and
	 * setValue maps it back with SizeType.valueOf, which throws IllegalArgumentException for a
	 * string that names no constant.
	 */
	public WLStringValueHandler getDisclosureItemValueHandler() {
		return new WLStringValueHandler() {

			@Override
			public String getValue() {
				return fSizeDescription.getSizeType().toString();
			}

			@Override
			protected void setValue(final IUpdateTransaction trx,
					final String newValue) {
				fSizeDescription
						.changeSizeType(trx, SizeType.valueOf(newValue));
			}
		};
	}

	public Iterable<IDisclosureItemAddable> items() {
		return fItems;
	}

	private void addItem(final IDisclosureItemAddable item) {
		fItems.add(item);
	}

	/**
	 * Adding the item and creating its width and height handlers go together, since
	 * CustomSizeItem.addTo reads those fields.
	 */
	private void createCustomSizeItem() {
		addItem(new CustomSizeItem());
		setupCustomSizeValueHandlers();
	}

	private void createDimensionItem() {
		addItem(new DimensionItem());
		setupDimensionSizeValueHandler();
	}

	private void setupCustomSizeValueHandlers() {
		fWidthValueHandler = new WLIntValueHandler() {

			@Override
			public Integer getValue() {
				return fSizeDescription.getWidth();
			}

			@Override
			protected void setValue(final IUpdateTransaction trx,
					final Integer newValue) {
				// Only width changes and the current height is kept, so with 800x600 and a new
				// width of 1024 the size becomes 1024x600.
				fSizeDescription.changeSize(trx, new Point(newValue
						.intValue(), fSizeDescription.getHeight()));
			}
		};

		fHeightValueHandler = new WLIntValueHandler() {

			@Override
			public Integer getValue() {
				return fSizeDescription.getHeight();
			}

			@Override
			protected void setValue(final IUpdateTransaction trx,
					final Integer newValue) {
				// Mirror of the width handler: the current width is kept and only the height is
				// replaced.
				fSizeDescription.changeSize(trx, new Point(fSizeDescription
						.getWidth(), newValue.intValue()));
			}
		};

	}

	private void setupDimensionSizeValueHandler() {
		fDimensionSizeValueHandler = new WLSelectionValueHandler() {

			@Override
			public ILabelEnum getValue() {
				return fSizeDescription.getDimension();
			}

			@Override
			protected void setValue(final IUpdateTransaction trx,
					final ILabelEnum newValue) {
				// The cast relies on the selection having been filled with Dimension values from
				// fDimensions.
				fSizeDescription.changeDimension(trx, (Dimension) newValue);
			}
		};
	}

	/**
	 * Adds the dimension item before the custom size item, which fixes their order in items().
	 */
	private void setupDisclosureItems(final boolean includePerImageSizeItem) {
		createDimensionItem();
		createCustomSizeItem();

	}
}
