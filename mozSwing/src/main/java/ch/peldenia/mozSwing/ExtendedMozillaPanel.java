/*
 * Extends the Mozilla browser panel so callers can register loading listeners; onLoadingEnded
 * notifies them in registration order, while load and onAttachBrowser only delegate to the
 * superclass.
 */
package ch.peldenia.mozSwing;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.browser.IMozillaWindow;
import org.mozilla.browser.MozillaPanel;
import org.mozilla.browser.impl.ChromeAdapter;

public class ExtendedMozillaPanel extends  MozillaPanel {


    /**
     * Kept in insertion order; a listener added twice is notified twice, and a null entry throws
     * when notified.
     */
    private final List<ILoadingListener> fListeners = new ArrayList<ILoadingListener>();
    
    /**
     * Creates an instance
     */
    public ExtendedMozillaPanel() {
        // The toolbar and the status bar are both forced hidden by default.
        this(IMozillaWindow.VisibilityMode.FORCED_HIDDEN, IMozillaWindow.VisibilityMode.FORCED_HIDDEN);
    }

    public ExtendedMozillaPanel(IMozillaWindow.VisibilityMode toolBar, IMozillaWindow.VisibilityMode statusBar) {
        super(toolBar, statusBar);
    }

    public void addLoadingListener(final ILoadingListener listener) {
        fListeners.add(listener);
    }
    
    
    @Override
      public void load(String uri) {
          super.load(uri);
      }

      @Override
    public void onAttachBrowser(ChromeAdapter chromeAdapter,
            ChromeAdapter parentChromeAdapter) {
        super.onAttachBrowser(chromeAdapter, parentChromeAdapter);
    }
      
 
    public void onLoadingEnded() {
          
          // Adding a listener from inside loadingEnded would make this ArrayList iteration throw
          // ConcurrentModificationException.
          for(ILoadingListener listener : fListeners) {
              listener.loadingEnded();
          }
      }
   
  }
