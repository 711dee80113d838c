package ch.peldenia.util.swing.icon;

import ch.peldenia.util.model.dispose.IDisposable;

import javax.swing.Icon;

/**
 * An icon that loads its image in the background and tells listeners when it is done.
 */
public interface IAsyncIcon extends Icon {

	IDisposable addAsyncListener(IAsyncListener listener);
}
