/*
 * Declares a persisted entity that holds a size type, a preset dimension, a custom width and
 * height, and a max-fill flag. Each change method takes an update transaction. The implementation
 * records the entity with that transaction and sends a notification only when the value actually
 * differs.
 */
package ch.peldenia.image.sizedesc;

import ch.peldenia.core.model.IEntity;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.image.size.Clipping;
import ch.peldenia.image.size.Dimension;

import org.eclipse.swt.graphics.Point;

public interface ISizeDescription extends IEntity {

	String TYPE_ID = "SizeDescription";
	/**
	 * The event name that each change method of the implementation passes to notify after it
	 * stores a new value.
	 */
	String PROPERTY_CHANGED = "sizeDescriptionChanged";

	Clipping asClipping();

	void changeDimension(IUpdateTransaction trx, Dimension value);

	void changeMaxFil(IUpdateTransaction trx, boolean value);

	void changeSize(IUpdateTransaction trx, Point value);

	void changeSizeType(IUpdateTransaction trx, SizeType value);

	ISizeDescription copy(IUpdateTransaction trx, IEntity parent);

	int getActiveWidth();

	Dimension getDimension();

	int getHeight();

	SizeType getSizeType();

	int getWidth();

	boolean isMaxFill();
}
