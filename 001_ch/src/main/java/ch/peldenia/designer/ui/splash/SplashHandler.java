/*
 * show only logs the working directory and returns a NullDisposable, so disposing its result has
 * no effect. SplashHandler instances wrap a SplashScreen; dispose closes the screen if it is
 * visible and releases the bundle listener once, clearing the field so a repeated dispose does not
 * release it again.
 */
package ch.peldenia.designer.ui.splash;

import ch.peldenia.util.assertion.Assert;
import ch.peldenia.util.model.dispose.IDisposable;
import ch.peldenia.util.model.dispose.NullDisposable;

import java.awt.SplashScreen;
import java.io.File;

public class SplashHandler implements IDisposable
{

  public static IDisposable show()
  {
    logCurrentDir();
    return new NullDisposable();
  }

  private static void logCurrentDir()
  {
    Assert.log("current dir: " + new File(".").getAbsolutePath());
  }

  /**
   * The splash screen closed on dispose
   */
  private final SplashScreen fSplashScreen;

  private IDisposable fBundleListener;

  /**
   * Wraps the given splash screen.
   * 
   * @param splashScreen the splash screen
   */
  private SplashHandler(SplashScreen splashScreen)
  {
    fSplashScreen = splashScreen;
  }

  /* -------------------------------------------------------------------- */
  /* ---------------------------------------------------- Implementation. */
  /* -------------------------------------------------------------------- */

  @Override
  public void dispose()
  {
    // Close is only called while the splash is visible.
    if (fSplashScreen.isVisible())
    {
      fSplashScreen.close();
    }
    if (fBundleListener != null)
    {
      fBundleListener.dispose();
      fBundleListener = null;
    }

  }
}
