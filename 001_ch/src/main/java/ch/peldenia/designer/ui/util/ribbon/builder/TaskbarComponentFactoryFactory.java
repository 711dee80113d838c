/*
 * Builds factories for ribbon taskbar buttons: each create call makes a named command button bound
 * to the given ActionButtonModel and binds the given keystroke, while the button's window has
 * focus, to an action that clicks that model.
 */
package ch.peldenia.designer.ui.util.ribbon.builder;

import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;
import ch.peldenia.designer.ui.util.ribbon.builder.impl.RibbonBuilderUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.model.ActionButtonModel;

public final class TaskbarComponentFactoryFactory
{
  /**
   * Shared by every factory and incremented on each create call, so key tips run 1, 2, 3 across
   * all buttons built.
   */
  static int sNumber = 0;

  public static ITaskbarComponentFactory createButton(final String label, final String toolTip,
    final IconDefinition iconDefinition, final ActionButtonModel model, final KeyStroke keyStroke)
  {
    return new ITaskbarComponentFactory() {

      @Override
      public JComponent create()
      {
        // A null label becomes an empty string and is used as both name and text.
        String buttonLabel = label == null ? "" : label;
        JCommandButton commandButton = RibbonBuilderUtil.createNamedCommandButton(buttonLabel,
          buttonLabel, toolTip, iconDefinition);
        commandButton.setActionModel(model);
        sNumber++;
        commandButton.setActionKeyTip(Integer.toString(sNumber));

        InputMap inputMap = commandButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap actionMap = commandButton.getActionMap();

        Action startTransitionAction = new AbstractAction() {
          @Override
          public void actionPerformed(ActionEvent e)
          {
            // Arming, then pressing and releasing, is the sequence a Swing button model treats as
            // a click, so the keystroke fires the same action as a mouse click.
            model.setArmed(true);
            model.setPressed(true);
            model.setPressed(false);
          }
        };
        // The keystroke's string form serves as the action key linking the input map to the action
        // map; keyStroke must not be null.
        String actionID = keyStroke.toString();
        inputMap.put(keyStroke, actionID);
        actionMap.put(actionID, startTransitionAction);
        return commandButton;
      }
    };
  }

}
