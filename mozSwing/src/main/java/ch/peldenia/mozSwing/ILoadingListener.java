/*
 * Callback run by ExtendedMozillaPanel.onLoadingEnded on each registered listener.
 */
package ch.peldenia.mozSwing;

public interface ILoadingListener {

    void loadingEnded();
}
