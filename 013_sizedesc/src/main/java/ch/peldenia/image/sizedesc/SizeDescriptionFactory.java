/*
 * Builds size descriptions for a parent entity, either with defaults or preset to a given
 * dimension, storing that dimension and the dimension size type by enum ordinal.
 */
package ch.peldenia.image.sizedesc;

import ch.peldenia.core.model.IEntity;
import ch.peldenia.image.size.Dimension;
import ch.peldenia.image.sizedesc.internal.SizeDescription;

public class SizeDescriptionFactory {

	public static ISizeDescription create(IEntity parent) {
		return SizeDescription.create(parent);
	}

	public static ISizeDescription createWithDimension(IEntity parent, Dimension dimension) {
		SizeDescription result = SizeDescription.create(parent);
		result.setDimensionOrdinal(dimension.ordinal());
		result.setSizeTypeOrdinal(SizeType.stDimension.ordinal());
		return result;
	}
}
