// Stand-in for the host editor ch.peldenia.core (not in this repository): what a picture property edits and how its change is made.
package ch.peldenia.core.properties.pic;

import ch.peldenia.core.properties.operation.IDialogOperation;

public interface IPicContext<M extends PicModel> {

	void canceled();

	M getModel();

	IDialogOperation getOperation(M oldModel, M newModel);
}
