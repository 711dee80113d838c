/*
 * Wraps a Flamingo ResizableIcon as an IAsyncIcon, passing size and painting straight through to
 * it. The constructor hooks one load listener onto the wrapped icon when that icon supports
 * asynchronous loading. When loading finishes, every IAsyncListener registered so far is told once
 * and the list is then emptied, so listeners added afterwards hear nothing. A wrapped icon without
 * asynchronous loading never notifies anyone and always reports that it is not loading.
 */
package ch.peldenia.designer.ui.util.ribbon.builder.impl;

import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.IDisposable;
import ch.peldenia.util.swing.icon.IAsyncIcon;
import ch.peldenia.util.swing.icon.IAsyncListener;

import java.awt.Component;
import java.awt.Graphics;

import org.pushingpixels.flamingo.api.common.AsynchronousLoadListener;
import org.pushingpixels.flamingo.api.common.AsynchronousLoading;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class AsyncIcon implements IAsyncIcon {

    private final ResizableIcon fIcon;

    private final ListenerList<IAsyncListener> fAsyncListeners = new ListenerList();

    public AsyncIcon(final ResizableIcon icon) {
        fIcon = icon;
        addAsyncListener();
    }

    public IDisposable addAsyncListener(final IAsyncListener listener) {
        return fAsyncListeners.add(listener);
    }

    @Override
    public int getIconHeight() {
        return fIcon.getIconHeight();
    }

    @Override
    public int getIconWidth() {
        return fIcon.getIconWidth();
    }

    public boolean isLoading() {
        if (fIcon instanceof AsynchronousLoading) {
            return ((AsynchronousLoading) fIcon).isLoading();
        }
        return false;
    }

    @Override
    public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
        fIcon.paintIcon(c, g, x, y);
    }

    private void addAsyncListener() {
        if (fIcon instanceof AsynchronousLoading) {
            ((AsynchronousLoading) fIcon).addAsynchronousLoadListener(new AsynchronousLoadListener() {

                // The success flag is not passed on: listeners learn only that loading ended,
                // whether or not it worked.
                public void completed(final boolean success) {
                    for (final IAsyncListener listener : fAsyncListeners) {
                        listener.completed();
                    }
                    fAsyncListeners.clear();
                }
            });
        }
    }

}
