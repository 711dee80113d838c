// Stand-in for the host editor ch.peldenia.core (not in this repository): the stored clipping of an image usage.
package ch.peldenia.core.model.image;

import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.image.size.Clipping;

public interface IClippingInfo {

	Clipping asClipping();

	void change(IUpdateTransaction trx, Clipping clipping);
}
