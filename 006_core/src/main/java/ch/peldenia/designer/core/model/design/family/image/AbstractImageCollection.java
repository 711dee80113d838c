/*
 * Gives image collections one listener list, left protected so subclasses can reach it;
 * addListener returns the disposable handle the list gives back.
 */
package ch.peldenia.designer.core.model.design.family.image;

import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.IDisposable;

public abstract class AbstractImageCollection implements IImageCollection {

    protected final ListenerList<IImageCollectionListener> fListeners = new ListenerList<>();

    @Override
    public IDisposable addListener(final IImageCollectionListener listener) {

	return fListeners.add(listener);

    }

}
