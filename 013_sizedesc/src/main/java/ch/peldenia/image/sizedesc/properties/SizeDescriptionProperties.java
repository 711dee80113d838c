/*
 * Exposes a size description as a composite property made of a max-fill checkbox followed by a
 * responsive disclosure for choosing a preset or custom size. The caller's dimension list and
 * constrained flag are passed through unchanged to SizeDescriptionDisclosure.
 */
package ch.peldenia.image.sizedesc.properties;

import ch.peldenia.core.properties.CompositeProperty;
import ch.peldenia.core.properties.ICustomPropertyAddable;
import ch.peldenia.core.properties.ResponsiveDisclosureProperty;
import ch.peldenia.core.properties.WLBooleanValueHandler;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.image.size.Dimension;
import ch.peldenia.image.sizedesc.ISizeDescription;
import ch.peldenia.image.sizedesc.nls.Messages;
import ch.peldenia.properties.def.handler.IBooleanValueHandler;
import ch.peldenia.properties.def.impl.CustomProperty;
import ch.peldenia.properties.dsl.IPropertyAddableSetup;

import java.util.List;

public class SizeDescriptionProperties implements ICustomPropertyAddable {

	/**
	 * This overload uses Dimension.normal() with unconstrained custom fields, like
	 * SizeDescriptionDisclosure.create.
	 */
	public static CustomProperty createProperty(final String id,
			final ISizeDescription sizeDescription) {
		return createProperty(id, sizeDescription, Dimension.normal(), false);
	}

	public static CustomProperty createProperty(final String id,
			final ISizeDescription sizeDescription,
			final List<Dimension> dimensions, final boolean constrained) {

		return new CompositeProperty(id, new SizeDescriptionProperties(
				sizeDescription, dimensions, constrained));
	}

	private final IBooleanValueHandler fMaxFillValueHandler;

	private final ISizeDescription fSizeDescription;

	private final List<Dimension> fDimensions;

	private final boolean fConstrained;

	private SizeDescriptionProperties(final ISizeDescription sizeDescription,
			final List<Dimension> dimensions, final boolean constrained) {
		fSizeDescription = sizeDescription;
		fDimensions = dimensions;
		fConstrained = constrained;
		// The max-fill handler is built once and reused on every addTo call, while each addTo call
		// builds a new disclosure.
		fMaxFillValueHandler = createMaxFillValueHandler();
	}

	@Override
	public void addTo(final IPropertyAddableSetup setup) {
		// The checkbox is registered before the disclosure, so it comes first in the composite
		// property.
		setup.booleanProperty("maxFill")
				.valueHandler(fMaxFillValueHandler)
				.label(Messages.SizeDescriptionProperties_0)
				.customProperty(
						new ResponsiveDisclosureProperty(
								"LblBildGr\u00f6sse",
								SizeDescriptionDisclosure
										.createWithoutPerImageSizeItem(
												fSizeDescription, fDimensions,
												fConstrained)));
	}

	private IBooleanValueHandler createMaxFillValueHandler() {
		return new WLBooleanValueHandler() {

			@Override
			public Boolean getValue() {
				return fSizeDescription.isMaxFill();
			}

			@Override
			protected void setValue(final IUpdateTransaction transaction,
					final Boolean value) {
				// Passing the Boolean to the boolean parameter unboxes it, so a null value throws
				// NullPointerException here.
				fSizeDescription.changeMaxFil(transaction, value);
			}
		};
	}

}
