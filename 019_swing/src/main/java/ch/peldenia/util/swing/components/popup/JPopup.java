/*
 * Shows a resizable window just below an owner component and closes it, by hiding then disposing,
 * on many signals. These are a mouse press outside the popup and outside the owner or excluded
 * components, Escape, the owner's window closing, iconifying or moving, the owner being hidden,
 * changing its spot or its hierarchy, and the toolkit's ungrab event. show installs a toolkit-wide
 * listener for mouse and window events, places the window and defers focus to the chosen focus
 * component, and dispose removes that listener. Listeners on the owner and its top-level ancestor
 * are added in the constructor, so the owner must already sit in a top-level container then.
 */
package ch.peldenia.util.swing.components.popup;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class JPopup extends ResizableWindow {

  private static Window getWindow(final Component component) {
    return SwingUtilities.getWindowAncestor(component);
  }

  /**
   * The toolkit-wide listener currently installed; it is replaced on each show and removed in
   * dispose.
   */
  private AWTEventListener fAWTEventListener;
  private final JComponent fOwner;

  private final ArrayList<JComponent> fExcludedComponents = new ArrayList<JComponent>();
  private JComponent fFocusCompoent;

  /**
   * Screen spot used at the last show; the owner's move listener compares against it so only a
   * real shift closes the popup.
   */
  private Point fLocation;

  public JPopup(final JComponent owner) {
    super(getWindow(owner));
    fOwner = owner;
    init();
  }

  @Override
  public void dispose() {
    try {
      // Toolkit-wide listener changes are permission-checked under a security manager, hence the
      // privileged block; a SecurityException is rethrown unchecked.
      AccessController.doPrivileged(new PrivilegedAction<Object>() {
        public Object run() {
          Toolkit.getDefaultToolkit().removeAWTEventListener(fAWTEventListener);
          return null; // nothing to return
        }
      });
    } catch (SecurityException s) {
      throw new RuntimeException(s);
    }
    super.dispose();
  }

  public JComponent getFocusComponent() {
    return fFocusCompoent;
  }

  public void setFocusComponent(final JComponent focusComponent) {
    fFocusCompoent = focusComponent;
  }

  @Override
  public void show() {
    // The listener goes in before the window shows, and the spot is recomputed each time so it
    // follows the owner's current screen position.
    registerAWTListener();
    fLocation = getPopupLocation();
    setLocation(fLocation);
    super.show();
    setFocusOnFocusComponent();
  }

  protected void handleMousePressed(final MouseEvent e) {
    final Component eventSourceComp = e.getComponent();
    if (eventSourceComp == null) {
      return;
    }
    // The deepest component is found relative to the component the event came from, which may
    // belong to any window, since the listener sees events of the whole application.
    final Component withinSourceComponent = SwingUtilities.getDeepestComponentAt(eventSourceComp, e.getX(), e.getY());
    // Presses inside the popup or on the owner or excluded components are ignored; any other press
    // closes it.
    if (!clickedOnPopup(e)) {
      if (isExcludedComponent(withinSourceComponent)) {
        // ignore the mouse click
      } else {
        hidePopUp();
      }
    }
  }

  protected void handleWindowEvent(final WindowEvent event) {
    // Only the owner's top-level window counts; other window events pass through untouched.
    if (windowEventConcernOwnerWindow(event)) {
      if ((event.getID() == WindowEvent.WINDOW_CLOSING) || (event.getID() == WindowEvent.WINDOW_ICONIFIED)) {
        hidePopUp();
      }
    }
  }

  private boolean clickedOnPopup(final MouseEvent e) {
    final Component eventSourceComp = e.getComponent();
    if (eventSourceComp == null) {
      return false;
    }
    final Component withinSourceComponent = SwingUtilities.getDeepestComponentAt(eventSourceComp, e.getX(), e.getY());
    // Equivalent to: the deepest component is the popup's root pane or lies inside it.
    return !(!getRootPane().isAncestorOf(withinSourceComponent) && !getRootPane().equals(withinSourceComponent));
  }

  private AWTEventListener createAWTEventListener() {
    return new AWTEventListener() {

      public void eventDispatched(final AWTEvent event) {
        // sun.awt.UngrabEvent is an internal JDK class, so it can only be matched by its class
        // name.
        if ("sun.awt.UngrabEvent".equals(event.getClass().getName())) {
          hidePopUp();
          return;
        }
        if (event instanceof MouseEvent) {
          handleMouseEvent(event);
        } else if (event instanceof WindowEvent) {
          handleWindowEvent((WindowEvent) event);
        }
      }

      private void handleMouseEvent(final AWTEvent event) {
        // Only presses count; releases, clicks, moves and drags are ignored.
        if (event.getID() == MouseEvent.MOUSE_PRESSED) {
          handleMousePressed((MouseEvent) event);
          return;
        }
      }

    };
  }

  private Point getPopupLocation() {
    // Example: owner at screen (100, 200) with height 25 gives (100, 225), left edges aligned and
    // the popup just under the owner; the owner must be showing for getLocationOnScreen to work.
    final Point locationOnScreen = fOwner.getLocationOnScreen();
    locationOnScreen.y += fOwner.getHeight();
    return locationOnScreen;
  }

  private void hidePopUp() {
    // Hiding comes before dispose, and dispose also removes the toolkit listener so no further
    // events reach this popup.
    setVisible(false);
    dispose();
  }

  private void init() {
    setFocusable(true);
    // Fixed initial size in pixels, set before any show.
    setSize(400, 400);
    initListeners();
  }

  private void initListeners() {
    registerKeyBindings();
    registerAdditionalComponentListeners();
  }

  private boolean isExcludedComponent(final Component comp) {
    // The owner and everything inside it never close the popup on a press.
    if (fOwner.equals(comp)) {
      return true;
    }
    if (fOwner.isAncestorOf(comp)) {
      return true;
    }
    for (final JComponent component : fExcludedComponents) {
      if (component.equals(comp)) {
        return true;
      }
      if (component.isAncestorOf(comp)) {
        return true;
      }
    }
    return false;
  }

  private void registerAdditionalComponentListeners() {
    addComponentListener(new ComponentAdapter() {
      @Override
      public void componentHidden(final ComponentEvent e) {
        hidePopUp();
      }
    });
    addWindowListener(new WindowAdapter() {

      @Override
      public void windowClosing(final WindowEvent e) {
        hidePopUp();
      }
    });
    fOwner.addComponentListener(new ComponentAdapter() {
      @Override
      public void componentHidden(final ComponentEvent e) {
        hidePopUp();
      }

      @Override
      public void componentMoved(final ComponentEvent e) {
        // A move event that leaves the spot below the owner equal to the shown one is ignored.
        if (!getPopupLocation().equals(fLocation)) {
          hidePopUp();
        }
      }
    });
    final ComponentAdapter windowComponentListener = new ComponentAdapter() {
      @Override
      public void componentMoved(final ComponentEvent e) {
        // Any move of the owner's window closes the popup, since its screen spot would no longer
        // match.
        hidePopUp();
      }
    };
    fOwner.getTopLevelAncestor().addComponentListener(windowComponentListener);
    // Any hierarchy change of the owner, such as reparenting or a change in showing state, closes
    // the popup.
    fOwner.addHierarchyListener(new HierarchyListener() {

      public void hierarchyChanged(final HierarchyEvent e) {
        hidePopUp();
      }
    });
  }

  private void registerAWTListener() {
    // The previous listener is kept so it can be removed, leaving only one installed after
    // repeated shows; removing null, on the first show, does nothing.
    final AWTEventListener previousListener = fAWTEventListener;
    fAWTEventListener = createAWTEventListener();
    try {
      AccessController.doPrivileged(new PrivilegedAction<Object>() {
        public Object run() {
          Toolkit.getDefaultToolkit().removeAWTEventListener(previousListener);
          // The masks are distinct bits, so the sum equals their bitwise OR.
          Toolkit.getDefaultToolkit().addAWTEventListener(fAWTEventListener, AWTEvent.MOUSE_EVENT_MASK +
              AWTEvent.WINDOW_EVENT_MASK);
          return null; // nothing to return
        }
      });
    } catch (final SecurityException s) {
      throw new RuntimeException(s);
    }
  }

  private void registerKeyBindings() {
    final ActionListener escapeListener = new ActionListener() {
      public void actionPerformed(final ActionEvent e) {
        hidePopUp();
        // Focus returns to the owner; the binding fires only while focus is inside the content
        // pane.
        fOwner.requestFocus();
      }
    };
    ((JComponent) getContentPane()).registerKeyboardAction(escapeListener, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
        JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }

  /**
   * The focus request is queued with invokeLater so it runs after the current event, once show has
   * returned; with no focus component nothing happens.
   */
  private void setFocusOnFocusComponent() {
    if (isFocusable() && (getFocusComponent() != null)) {
      final Runnable runnable = new Runnable() {
        public void run() {
          getFocusComponent().requestFocus();
        }
      };
      SwingUtilities.invokeLater(runnable);
    }
  }

  private boolean windowEventConcernOwnerWindow(final WindowEvent event) {
    // Matches when either the source or the event's window is the owner's top-level ancestor.
    if ((event.getSource() != fOwner.getTopLevelAncestor()) && (event.getWindow() != fOwner.getTopLevelAncestor())) {
      return false;
    }
    return true;
  }

}
